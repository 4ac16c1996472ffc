/*
 * Screen for choosing followed users to mention. It loads the follow list once, marks users the
 * caller had already picked, filters by nickname as the user types, and returns the selection.
 * openActivity passes the earlier picks as a Serializable list under "list"; onProcessData fills
 * allFriends and pre-selects matches by uid; sure sends the adapter's selection back under the
 * same key with RESULT_OK.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.dynamic.adapter.FriendsAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.FriendsList;
import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;
import cn.fendedex.peiwan.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区- -【@】
 */
public class FriendsActivity extends BaseActivity implements OnTaskResultListener {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Earlier picks from the caller; may be null, and is used only to pre-select users once the
     * list loads.
     */
    private List<User> listOld;
    FriendsAdapter friendsAdapter;
    /**
     * Full follow list and the adapter's first data set; filtering hands the adapter listSearch
     * instead of changing this list.
     */
    List<User> allFriends = new ArrayList<>();
    /**
     * Reused for every search: cleared and refilled, so the adapter keeps the same instance across
     * searches.
     */
    private List<User> listSearch = new ArrayList<User>();

    public static void openActivity(Activity activity, List<User> list, int requestCode) {
        Intent intent = new Intent(activity, FriendsActivity.class);
        // The cast needs a list that is Serializable at run time; the receiver reads it back with
        // the same "list" key.
        intent.putExtra("list", (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);
        initView();
        getData();

    }

    private void initView() {
        edSearch.setHint("输入要@的好友昵称");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        friendsAdapter = new FriendsAdapter(this, allFriends);
        recyclerView.setAdapter(friendsAdapter);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                sure();
            }
        });

        // Read before getData runs, so the earlier picks are ready when the response arrives.
        listOld = (List<User>) getIntent().getSerializableExtra("list");
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Until the follow list has loaded, or when it is empty, typing only shows a
                // toast.
                if (allFriends.size() > 0) {
                    String search = s.toString().trim();
                    // Clearing the box restores the full list.
                    if (TextUtils.isEmpty(search))
                        friendsAdapter.setData(allFriends);
                    else
                        search(search);
                } else {
                    FendedexAppToast.toast("暂无关注好友");
                }


            }
        });
    }

    /**
     * Case-sensitive substring match on nickName: "An" matches "Anna" but not "anna".
     */
    final void search(String search) {
        listSearch.clear();
        int size = allFriends.size();
        for (int i = 0; i < size; i++) {
            User user = allFriends.get(i);
            if (user.nickName.contains(search))
                listSearch.add(user);
        }
        friendsAdapter.setData(listSearch);
    }

    private void getData() {
        BaseParam baseParam = new BaseParam();
        // No paging fields are set, and the whole response is read as a single FriendsList.
        new PeiwanHttpService(FriendsActivity.this).startPeiwanHead("AttentionPagingListNoPage", baseParam, FriendsList.class);

    }

    final void sure() {
        // The selection comes from the adapter, including users pre-selected in onProcessData.
        List<User> list = friendsAdapter.getSelected();
        if (list != null && list.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            FendedexAppToast.toast("请选择要@的好友");
        }
    }

    @Override
    public void onProcessData(int m, Object object, Object... params) throws Exception {
        // Only a non-empty response replaces allFriends; an empty or null one leaves the earlier
        // list in place.
        FriendsList friendsList = (FriendsList) object;
        if (friendsList != null && friendsList.size() > 0) {
            allFriends.clear();
            allFriends.addAll(friendsList);

            if (listOld != null && listOld.size() > 0) {
                User uuser;
                int size = allFriends.size();
                int size2 = listOld.size();
                // Compares each loaded user with each earlier pick by uid; the inner break stops
                // at the first match, so a user is added to the selection once even if picked
                // twice. For 20 friends and 3 picks that is at most 60 comparisons.
                for (int i = 0; i < size; i++) {
                    uuser = allFriends.get(i);
                    for (int j = 0; j < size2; j++) {
                        if (uuser.uid == listOld.get(j).uid) {

                            uuser.isSelected = true;
                            friendsAdapter.addAttention(uuser);
                            break;
                        }
                    }
                }
            }

        }
        emptyView.notifyDataSetChanged(allFriends);
        // Redraws the rows, including the isSelected flags set above.
        friendsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onException(int m, Exception e, Object... params) {
        // A failed load keeps whatever list was shown and only updates the empty view.
        emptyView.notifyDataSetChanged(allFriends);
    }
}
