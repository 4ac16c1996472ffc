/*
 * Shows the personal centre as one RecyclerView whose rows are DataItems in a four-column grid. On
 * each resume with a stored token it asks the server for "MyHome", and onProcessData rebuilds the
 * datas list from the PeiwanMyInfo reply. The layout depends on whether the entry status is 1 or
 * not. The fragment listens both for the adapter's view holders and for HTTP results, and tells
 * the two requests apart by request id. Editing mode, removing a game and adding a game all lead
 * back to a fresh fetch and rebuild.
 */
package cn.fendedex.peiwan.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.BaseFragment;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.user.adapter.ConfigGamesViewHolder;
import cn.fendedex.peiwan.activity.user.adapter.NormalUserGameHeadViewHolder;
import cn.fendedex.peiwan.activity.user.adapter.NormalUserGameViewHolder;
import cn.fendedex.peiwan.activity.user.adapter.UserCenterDivider;
import cn.fendedex.peiwan.activity.user.adapter.UsercenterRecyclerAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 *
 */
public class UserCenterFragment extends BaseFragment implements ConfigGamesViewHolder.IOnCheckGameListener
        ,NormalUserGameHeadViewHolder.IOnModifyMyGamesButtonListener,NormalUserGameViewHolder.IOnRemoveGameListener
        ,OnTaskResultListener{

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private UsercenterRecyclerAdapter adapter;
    private BaseActivity activity;
    /**
     * The adapter and the span lookup both read this same list object, so it is changed in place
     * with clear and add rather than replaced, and each change is followed by
     * notifyDataSetChanged.
     */
    List<DataItem> datas = new ArrayList<>();

    public static UserCenterFragment getInstance() {
        return new UserCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usercenter, container, false);
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        adapter = new UsercenterRecyclerAdapter(
                datas,activity,this,this,this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Item types 1, 2, 3 and any unknown type span all 4 columns, while type 4 (a game
            // cell) takes 1. For example, 5 games plus the trailing empty cell make 6 type-4
            // items, laid out as a row of 4 and a row of 2.
            @Override
            public int getSpanSize(int position) {
                DataItem data = datas.get(position);
                switch (data.getType()) {
                    case 1:
                    case 2:
                    case 3:
                        return 4;
                    case 4:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        // The 15 dp spacing is converted to pixels for the current screen density before it goes
        // to the divider.
        UserCenterDivider userCenterDivider = new UserCenterDivider(getActivity(),0,DeviceUtils.dipToPx(15));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(userCenterDivider);
        recyclerView.setAdapter(adapter);
        // Loading is shown only when a token exists, because only then does onResume fetch, and it
        // is dismissed in onProcessData or onException.
        if (!TextUtils.isEmpty(FendedexAppPrefs.getToken())) {
            showLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(FendedexAppPrefs.getToken())) {
            getData();
        }
    }


    /**
     * These request ids only need to differ from each other so that onProcessData can tell the
     * profile fetch from the game save.
     */
    private final int GET_USER_INFO = 365465;
    private final int ADD_GAME = 2345435;
    public void getData() {
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(this);
        // The "MyHome" call sends an empty BaseParam and expects its result as a PeiwanMyInfo.
        peiwanHttpService.startPeiwanHead(GET_USER_INFO,"MyHome",new BaseParam(), PeiwanMyInfo.class);
    }

    @Override
    public void onProcessData(int requestID, Object result, Object... params) throws Exception {
        // Loading is dismissed first for every request id, before any branch returns.
        destroyLoading();
        switch (requestID) {
            case GET_USER_INFO:
                // A null reply leaves the current list and screen unchanged.
                if (result == null) {
                    return;
                }
                datas.clear();
                PeiwanMyInfo info = (PeiwanMyInfo) result;
                // Nickname and head image are cached in preferences on every successful fetch.
                FendedexAppPrefs.setUserName(info.getNickName());
                FendedexAppPrefs.setUserHeadImg(info.getHeadIco());

                DataItem data = new DataItem();
                data.setType(1);
                data.setData(info);
                datas.add(data);

                //陪玩大神
                if (info.getEntryStatus() == 1){
                    // With entry status 1 the list is header (1), type 3, share (5). Otherwise it
                    // is header (1), type 2, share (5), a type-6 games header, one type-4 cell per
                    // game with pos counting from 0, and one trailing type-4 cell with null data.
                    // Two games give 1,2,5,6,4,4,4, with the trailing cell at pos 2.
                    data = new DataItem();
                    data.setType(3);
                    data.setData(info);
                    datas.add(data);

                    addShare();
                } else{
                    //普通用户入口
                    data = new DataItem();
                    data.setType(2);
                    data.setData(info);
                    datas.add(data);

                    addShare();

                    //我的游戏区
                    data = new DataItem();
                    data.setType(6);
                    data.setEditing(false);
                    datas.add(data);
                    int pos = 0;
                    if (info.getGameIcos() != null &&  info.getGameIcos().size() > 0) {
                        for (Game game : info.getGameIcos()) {
                            data = new DataItem();
                            data.setType(4);
                            data.setData(game);
                            data.setPos(pos);
                            datas.add(data);
                            pos++;
                        }
                    }
                    // The trailing null-data cell is added even when there are no games, and then
                    // has pos 0.
                    data = new DataItem();
                    data.setType(4);
                    data.setData(null);
                    data.setPos(pos);
                    datas.add(data);
                }
                adapter.notifyDataSetChanged();
                break;
            case ADD_GAME:
                // After a game is saved, the returned String is ignored and the whole profile is
                // fetched again with loading shown.
                showLoading();
                getData();
                break;
        }
    }

    /**
     * Every layout gets exactly one share row, added with showShare false.
     */
    private void addShare(){
        DataItem shareDataItem = new DataItem();
        shareDataItem.setType(5);
        shareDataItem.setShowShare(false);
        datas.add(shareDataItem);

    }

    @Override
    public void onException(int requestID, Exception exception, Object... params) {
        destroyLoading();
        FendedexAppToast.toast(exception.getMessage());
    }

    @Override
    public void onModify(boolean isModify) {
        // Every type-4 cell, including the trailing empty one, gets editing set to isModify; the
        // type-6 header keeps its own flag.
        if (isModify) {
            for (DataItem data:datas){
                if (data.getType() == 4){
                    data.setEditing(true);
                }
            }
        } else{
            for (DataItem data:datas){
                if (data.getType() == 4){
                    data.setEditing(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveGame(long gameId) {
        showLoading();
        getData();
    }

    @Override
    public void checkGame(Game game) {
        showLoading();
        IdParam param = new IdParam();
        param.setId(game.getId());
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(this);
        peiwanHttpService.startPeiwanHead(ADD_GAME,"UserGameConfigNormalSave", param,
                String.class);
    }

    @OnClick({R.id.ivSet})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivSet:
                // Opens the settings screen on top of the host activity.
                SettingActivity.openActivity(getActivity());
                break;
        }
    }
}
