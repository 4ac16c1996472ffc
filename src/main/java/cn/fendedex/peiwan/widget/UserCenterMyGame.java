/*
 * Shows the user's games in a three-column grid backed by mlist, where a trailing Game with id 0
 * acts as the add cell. setData fills mlist either from a profile or from a plain list and toggles
 * layoutEmpty. Adding goes through EditGameActivity when entryState is 1, or otherwise through
 * DialogAddGame followed by a save request. Deleting sends a delete request and trims mlist once
 * it succeeds. The activity passed to setData drives the loading indicator and navigation, so
 * setData should run before the user interacts.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.EditGameActivity;
import cn.fendedex.peiwan.activity.user.dialog.DialogAddGame;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.adapter.UserCentergGameAdapter;
import cn.fendedex.peiwan.widget.divider.UserCenterGameDevider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMyGame extends FrameLayout {
    @Bind(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @Bind(R.id.tvEdit)
    TextView tvEdit;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseActivity activity;
    UserCentergGameAdapter adapter;
    List<Game> mlist = new ArrayList<>();
    /**
     * Value 1 routes both adding and taps on real games to EditGameActivity; any other value adds
     * through the dialog and ignores taps on real games.
     */
    int entryState;

    public UserCenterMyGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout has to be inflated before ButterKnife.bind, which looks up the views just added;
     * the adapter is built over mlist, and the code below edits mlist and then calls
     * notifyDataSetChanged.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_user_game, this);
        ButterKnife.bind(this);
        GridLayoutManager gm = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gm);
        recyclerView.addItemDecoration(new UserCenterGameDevider(getContext()));
        adapter = new UserCentergGameAdapter(mlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside mlist. The id-0 placeholder opens the add flow, while
                // a real game opens the editor only when entryState is 1.
                if (position >= 0 && position < mlist.size()) {
                    Game game = mlist.get(position);
                    if (game.getId() == 0) {
                        addGameClick();
                    } else if(entryState == 1){
                        EditGameActivity.openActiivty(activity,false,game);
                    }
                }
            }
        });
        adapter.setListener(new UserCentergGameAdapter.OndelGameListener() {
            @Override
            public void deleteGameClick(final Game game) {
                IdParam param = new IdParam();
                param.setId(game.getId());
                if (activity != null)
                    activity.showLoading();
                new PeiwanHttpService(new OnTaskResultListener() {
                    @Override
                    public void onProcessData(int actionType, Object data, Object... params) {
                        if (activity != null)
                            activity.destroyLoading();
                        // Example: with mlist [A, placeholder], deleting A leaves only the
                        // placeholder, so that is removed too, the grid becomes empty and
                        // layoutEmpty shows.
                        mlist.remove(game);
                        if (mlist.size() == 1 && mlist.get(0).getId() == 0) {
                            mlist.remove(0);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException(int actionType, Exception error, Object... params) {
                        if (activity != null)
                            activity.destroyLoading();
                        // On failure mlist is left untouched; only the error message is shown.
                        FendedexAppToast.toast(error.getMessage());
                    }
                }).startPeiwanHead("UserGameConfigNormalDel", param, String.class);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears mlist without calling notifyDataSetChanged or changing layoutEmpty.
     */
    public void setEmpty() {
        mlist.clear();
    }

    /**
     * A non-empty list replaces the current one and gets the placeholder appended. An empty game
     * list empties it and shows layoutEmpty. Null input keeps the current list and shows
     * layoutEmpty only if that list is already empty. This overload shows the edit button.
     */
    public void setData(BaseActivity activity, PeiwanMyInfo myInfo, int entryState) {
        // Stored first because the click and request callbacks read activity and entryState later.
        this.activity = activity;
        this.entryState = entryState;
        tvEdit.setVisibility(View.VISIBLE);
        if (myInfo != null) {
            List<Game> tmpList = myInfo.getGameIcos();
            // Example: games [A, B] give mlist [A, B, placeholder].
            if (tmpList != null && tmpList.size() > 0) {
                layoutEmpty.setVisibility(GONE);
                mlist.clear();
                mlist.addAll(tmpList);
                addEmpty();
            } else {
                mlist.clear();
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (mlist.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the same list rules as the profile overload to a plain list of games, but hides
     * tvEdit, so edit mode cannot be toggled for this data.
     */
    public void setData(BaseActivity activity, List<Game> myInfo,int entryState) {
        this.activity = activity;
        this.entryState = entryState;
        tvEdit.setVisibility(View.GONE);
        if (myInfo != null) {
            if (myInfo.size() > 0) {
                layoutEmpty.setVisibility(GONE);
                mlist.clear();
                mlist.addAll(myInfo);
                addEmpty();
            } else {
                mlist.clear();
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (mlist.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Edit mode flag, false at start, flipped by tvEdit and passed to the adapter.
     */
    private boolean editGame;

    @OnClick({R.id.tvAddGame, R.id.tvEdit})
    public void onClick(View view) {
        // Neither button does anything unless the login check passes.
        if (!LoginUtils.loginCheck())
            return;
        switch (view.getId()) {
            case R.id.tvAddGame:
                addGameClick();
                break;
            case R.id.tvEdit:
                // Each tap flips the mode and swaps the button label between the two strings
                // below.
                editGame = !editGame;
                adapter.setEditGame(editGame);
                adapter.notifyDataSetChanged();
                if (editGame) {
                    tvEdit.setText("完成");
                } else {
                    tvEdit.setText("编辑");
                }
                break;
        }
    }

    /**
     * Called from the add button and from the placeholder cell. With entryState 1 it opens
     * EditGameActivity with true and no game and returns. Otherwise it shows DialogAddGame, sends
     * the selected game's id as UserGameConfigNormalSave and appends the game locally only after
     * the request succeeds.
     */
    final void addGameClick() {
        if(entryState == 1){
            EditGameActivity.openActiivty(activity,true,null);
            return;
        }
        DialogAddGame dialogAddGame = new DialogAddGame(getContext());
        dialogAddGame.setDialogAddGameListener(new DialogAddGame.DialogAddGameListener() {
            @Override
            public void onSelectedGameClick(final Game game) {
                if (activity != null)
                    activity.showLoading();
                IdParam param = new IdParam();
                param.setId(game.getId());
                new PeiwanHttpService(new OnTaskResultListener() {
                    @Override
                    public void onProcessData(int actionType, Object data, Object... params) throws Exception {
                        if (activity != null)
                            activity.destroyLoading();
                        addGame(game);
                    }

                    @Override
                    public void onException(int actionType, Exception error, Object... params) {
                        if (activity != null)
                            activity.destroyLoading();
                    }
                }).startPeiwanHead("UserGameConfigNormalSave", param, String.class);
            }
        });
        dialogAddGame.show();
    }

    final void addGame(Game game) {
        // Keeps the placeholder last: [A, placeholder] plus B becomes [A, B, placeholder], and an
        // empty list becomes [B, placeholder].
        if (mlist.size() > 0 && mlist.get(mlist.size() - 1).getId() == 0) {
            mlist.remove(mlist.size() - 1);
        }
        mlist.add(game);
        addEmpty();
        adapter.notifyDataSetChanged();
        // Hidden because mlist now holds at least one real game.
        layoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Appends a default Game; the click and delete paths treat a Game with id 0 as this
     * placeholder.
     */
    private void addEmpty() {
        Game g = new Game();
        mlist.add(g);
    }
}
