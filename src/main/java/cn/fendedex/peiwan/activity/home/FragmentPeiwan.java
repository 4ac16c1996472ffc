/*
 * Shows a home list as a two-column grid made of people entries, an optional banner row, a
 * game-selection header row and inline voice clips. onCreateView inflates and binds once. getAd
 * and getData then send requests with this fragment as the listener. onProcessData and onException
 * merge the results into the shared datas list, which both the adapter and the span lookup read.
 * The header menu's type and game id drive each list request, and picking a new one calls refresh,
 * which restarts paging. A single MediaPlayer serves every voice tap, and the selection is saved
 * in onDestroy and restored in initHeadMenuView.
 */
package cn.fendedex.peiwan.activity.home;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.event.SysDataRefresh;
import cn.fendedex.peiwan.activity.home.adapter.PeopleAdapter;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderPeople;
import cn.fendedex.peiwan.activity.home.divider.PeopleDevider;
import cn.fendedex.peiwan.activity.home.pop.PopwindGameMenu;
import cn.fendedex.peiwan.activity.home.pop.adapter.GameMenuAdapter;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.AdList;
import cn.fendedex.peiwan.http.vo.model.GodPageList;
import cn.fendedex.peiwan.http.vo.model.GodsModel;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;
import cn.fendedex.peiwan.http.vo.param.GetHomeGodsParam;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.GameHeadMenu;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles three sets of callbacks: voice taps from list holders, network results for both request
 * actions, and clicks on the header menu.
 */
public class FragmentPeiwan extends BaseLazyFragment implements ViewHolderPeople.IOnVoiceClickListener, OnTaskResultListener, GameHeadMenu.GameHeadMenuOnClickListener {
    @Bind(R.id.ivIcon)
    RelativeLayout ivIcon;
    @Bind(R.id.frameXiaoba)
    FrameLayout frameXiaoba;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    @Bind(R.id.gameHeadMenu)
    GameHeadMenu gameHeadMenu;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and only moves forward
     * after a full page arrives.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * The adapter and span lookup read row kinds from enterType. 0 is the banner, 3 is the game
     * header placeholder and 4 is the empty placeholder. Any other value takes one column.
     */
    List<GodsModel> datas = new ArrayList<GodsModel>();
    private BaseActivity activity;
    private PeopleAdapter adapter;
    private PeopleDevider devider;

    /**
     * The two action codes let the shared result and error callbacks tell the banner request apart
     * from the list request.
     */
    private final int ACTION_GET_AD = 1005;
    private final int ACTION_GET_DATA = 1006;
    private MediaPlayer voicePlayer;
    /**
     * nowVoice and nowVoiceImg record the clip and icon last started. A tap that matches both
     * toggles pause and resume instead of building a new player.
     */
    private String nowVoice = "";
    private ImageView nowVoiceImg;
    /**
     * Set to false whenever a player is created and to true in onPrepared. Both the resume branch
     * and onPause check it.
     */
    private boolean voicePrepared = false;
    private View rootView;
    /**
     * 当前选择的type 和 gameid
     * 所有     1 0
     */
    int mType = 1;
    int mGameId = 0;
    /**
     * Set by refresh(). onProcessData clears it when it scrolls the list back to position 1.
     */
    private boolean isRefresh = false;

    public static FragmentPeiwan getInstance() {
        FragmentPeiwan f = new FragmentPeiwan();
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only the first time. Later calls detach the cached view from its old
        // parent before returning it, because Android will not add a view that already has a
        // parent to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_peiwan, null);
            ButterKnife.bind(this, rootView);
            // Registered once together with the first view creation. onDestroy unregisters it.
            EventBus.getDefault().register(this);
            initView();
            // When the fragment is already visible at creation, both requests are sent here at
            // once and loadOnce is set. Otherwise no request is sent from this method.
            if (getUserVisibleHint()) {
                getAd();
                getData();
                loadOnce = true;
            }
            Log.v("tag", "onCreateView创建:" + mType + "--" + mGameId);
            showOrHiddenXiaoba();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            Log.v("tag", "onCreateView不创建:" + mType + "--" + mGameId);
        }
        return rootView;
    }

    public void initView() {
        initHeadMenuView();
        ininRecycView();
        initView = true;
        // showLoading puts up an indicator. destroyLoading removes it in both the result callback
        // and the error callback.
        showLoading();
    }

    private void initHeadMenuView() {
        // Restores the selection saved in onDestroy. When none is saved, the type stays 1, the
        // game id stays 0 and the default label is shown.
        SelectData selectData = FendedexAppPrefs.getSelectData();
        String nowGameName = "全部游戏";
        if (selectData != null) {
            mType = selectData.getType();
            mGameId = selectData.getGameId();
            nowGameName = selectData.getGameName();
        }
        // A placeholder row with enterType 3. Its uid carries the selected type and its nickName
        // the game name. The same object feeds both the in-list header row and the floating
        // gameHeadMenu.
        headModel = new GodsModel();
        headModel.setEnterType(3);
        headModel.setUid(mType);
        headModel.setNickName(nowGameName);
        gameHeadMenu.setData(headModel);
        gameHeadMenu.setHeadMenuOnClickListener(this);
    }

    private void ininRecycView() {
        // A two-column grid in which banner (0), header (3) and empty (4) rows span both columns.
        // For example, [banner, header, p1, p2, p3] lays out as banner / header / p1 p2 / p3.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = datas.get(position).getEnterType();
                switch (itemType) {
                    case 0:
                    case 3:
                    case 4:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PeopleAdapter(activity, datas, this, this);
        recyclerView.setAdapter(adapter);
        // The divider adds 10dp spacing. setAdData later tells it whether row 0 is a banner.
        devider = new PeopleDevider(activity, 0, DeviceUtils.dipToPx(10));
        recyclerView.addItemDecoration(devider);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the first visible row is past index 0, the floating menu is shown and
                // headModel is pushed into it again. This only happens on the change from GONE, so
                // setData does not run on every scroll event. At index 0 the menu is hidden.
                int position = gridLayoutManager.findFirstVisibleItemPosition();
                Log.v("tag", "onScrolled:" + position + "dy:" + dy);
                if (position > 0) {
                    if (gameHeadMenu.getVisibility() == View.GONE) {
                        gameHeadMenu.setVisibility(View.VISIBLE);
                        gameHeadMenu.setData(headModel);
                    }
                } else {
                    gameHeadMenu.setVisibility(View.GONE);
                }
            }
        });
        smartLayout.setEnableAutoLoadmore(true);
        // Load-more requests the current page, which onProcessData has already advanced.
        // Pull-to-refresh resets page to 1 and turns load-more back on after a short page has
        // turned it off. It then reloads both the banner and the list.
        smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                smartLayout.setEnableLoadmore(true);
                getAd();
                getData();
            }
        });
    }

    /**
     * 拉取广告图接口
     */
    final void getAd() {
        // The banner request sends an empty base param. Its result comes back in onProcessData
        // under ACTION_GET_AD.
        PeiwanHttpService service = new PeiwanHttpService(this);
        BaseParam param = new BaseParam();
        service.startPeiwanHead(ACTION_GET_AD, "AdGet", param, AdList.class);
    }

    GodsModel headModel;

    /**
     * get 数据
     */
    final void getData() {
        // Requests the current page with size 10 and the selected game and type. page is not
        // advanced here, so a failed load-more asks for the same page again.
        GetHomeGodsParam param = new GetHomeGodsParam();
        param.setPage(page);
        param.setPageSize(pageSize);
        param.setGameId(mGameId);
        param.setType(mType);
        PeiwanHttpService service = new PeiwanHttpService(this, smartLayout);
        service.startPeiwanHead(ACTION_GET_DATA, "HomeList", param, GodPageList.class);
    }

    private List<String> adPics;

    @Override
    public void onProcessData(int action, Object result, Object... params) throws Exception {
        switch (action) {
            case ACTION_GET_AD:
                // Keeps a non-empty picture list or null. setAdData then adds, updates or removes
                // the banner at index 0 and leaves the other rows in place.
                AdList adList = (AdList) result;
                if (adList != null && adList.getAdImages() != null && adList.getAdImages().size() > 0) {
                    adPics = adList.getAdImages();
                } else
                    adPics = null;
                setAdData();
                adapter.notifyDataSetChanged();
                break;
            case ACTION_GET_DATA:
                // The first page rebuilds the list from the start: the banner (if adPics is set
                // from an earlier ad result), then the header, then the entries. For example, with
                // ads and 10 entries, datas holds 12 rows and page becomes 2.
                if (page == 1) {
                    datas.clear();
                    setAdData();
                    //设置选择游戏占位
                    datas.add(headModel);
                }
                GodPageList pageList = (GodPageList) result;
                if (pageList != null && pageList.getList() != null && pageList.getList().size() > 0) {
                    // A full page (10 of pageSize 10) may have more behind it, so page advances. A
                    // short page, for example 7, turns load-more off. An empty page keeps page and
                    // turns load-more off too.
                    if (pageList.getList().size() == pageSize) {
                        page++;
                    } else {
                        smartLayout.setEnableLoadmore(false);
                    }
                    datas.addAll(pageList.getList());
                } else {
                    smartLayout.setEnableLoadmore(false);
                    // An empty first page leaves the banner if there is one, then the header and
                    // the empty placeholder.
                    if (page == 1) {
                        //给空提示作为占位
                        setEmptyView();
                    }
                }
                adapter.notifyDataSetChanged();
                // After a menu-driven refresh while the floating menu is showing, the list jumps
                // to position 1. That position holds the header row when a banner is present.
                // Otherwise isRefresh stays set until a later result meets this test or an error
                // clears it.
                if (isRefresh && (gameHeadMenu.getVisibility() == View.VISIBLE) && datas.size() > 0) {
                    isRefresh = false;
                    gridLayoutManager.scrollToPosition(1);
                }
                break;
        }
        destroyLoading();
    }

    @Override
    public void onException(int action, Exception e, Object... params) {
        // This runs for either action. A failed list request while page is 1 clears the list,
        // leaving only the empty placeholder.
        isRefresh = false;
        if (page == 1 && action == ACTION_GET_DATA) {
            datas.clear();
            setEmptyView();
        }
        // Redraws whatever the list now holds and shows the exception message as a toast.
        adapter.notifyDataSetChanged();
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }

    /**
     * Turns off load-more and appends a full-width placeholder row with enterType 4.
     */
    private void setEmptyView() {
        smartLayout.setEnableLoadmore(false);
        GodsModel models0 = new GodsModel();
        models0.setEnterType(4);
        datas.add(models0);
    }

    /**
     * Keeps the banner at index 0. With an empty list it is added; if index 0 is already a banner,
     * its pictures are replaced in place; otherwise it is inserted in front of all other rows.
     * Without pictures, any banner at index 0 is removed.
     */
    private void setAdData() {
        //设置广告图
        if (adPics != null && adPics.size() > 0) {
            if (datas.size() == 0) {
                GodsModel model = new GodsModel();
                model.setEnterType(0);
                model.setGamePics(adPics);
                datas.add(model);
            } else if (datas.get(0).getEnterType() == 0) {
                datas.get(0).setGamePics(adPics);
            } else {
                GodsModel model = new GodsModel();
                model.setEnterType(0);
                model.setGamePics(adPics);
                datas.add(0, model);
            }
            devider.setHasBanner(true);
        } else {
            if (datas.size() > 0 && datas.get(0).getEnterType() == 0) {
                datas.remove(0);
            }
            devider.setHasBanner(false);
        }
    }

    /**
     * 播放声音
     *
     * @param url
     * @param voiceImage
     */
    @Override
    public void onVoiceClick(String url, final ImageView voiceImage, TextView childessId) {
        // A tap on the same clip and icon toggles playback. While playing, it pauses and shows the
        // idle icon. When paused and prepared, it resumes and restarts the animation. A tap before
        // preparing finishes does nothing.
        if (nowVoice.equals(url) && nowVoiceImg == voiceImage) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.pause();
                if (voiceImage.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) voiceImage.getBackground()).stop();
                    voiceImage.setBackgroundDrawable(null);
                }
                voiceImage.setBackgroundResource(R.drawable.voice_normal);
            } else if (voicePrepared) {
                //播放！
                voicePlayer.start();
                // The voice background is cast to AnimationDrawable, so this resource must be an
                // animation drawable.
                voiceImage.setBackgroundResource(R.drawable.voice);
                ((AnimationDrawable) voiceImage.getBackground()).start();

            }
            return;
        } else {
            // A playing previous player is stopped and its icon is reset to the idle image. Any
            // previous player is then released.
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            if (voicePlayer != null) {
                voicePlayer.release();
            }
        }
        try {
            // A new clip gets a new player. prepareAsync loads it in the background, and
            // onPrepared marks it ready, starts playback and starts the icon animation. nowVoice
            // and nowVoiceImg are set right away, so a second tap during preparation hits the
            // matching branch and is ignored.
            voicePlayer = new MediaPlayer();
            voicePrepared = false;
            // On completion the icon goes back to idle, but the player and nowVoice are kept.
            // Tapping the same icon then calls start() again, and MediaPlayer plays from the
            // beginning after completion.
            voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (voiceImage.getBackground() instanceof AnimationDrawable) {
                        ((AnimationDrawable) voiceImage.getBackground()).stop();
                        voiceImage.setBackgroundDrawable(null);
                        voiceImage.setBackgroundResource(R.drawable.voice_normal);
                    }
                }
            });
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    voicePrepared = true;
                    mediaPlayer.start();
                    voiceImage.setBackgroundResource(R.drawable.voice);
                    ((AnimationDrawable) voiceImage.getBackground()).start();
                }
            });
            voicePlayer.setDataSource(url);
            voicePlayer.prepareAsync();
            nowVoice = url;
            nowVoiceImg = voiceImage;
        } catch (IOException e) {
            e.printStackTrace();
            FendedexAppToast.toast("播放失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A playing or still-preparing player is released and cleared, so the next tap builds a
        // fresh player. A paused player is kept so a later tap resumes it; onDestroy releases it.
        if (voicePlayer != null && (voicePlayer.isPlaying() || !voicePrepared)) {
            voicePlayer.release();
            if (nowVoiceImg != null && nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                nowVoiceImg.setBackgroundDrawable(null);
                nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
            }
            voicePlayer = null;
            nowVoiceImg = null;
            nowVoice = "";
        }
    }

    @Override
    public void onGameTypeClick(int type) {
        mType = type;
        headModel.setUid(mType);
        refresh();
    }

    @Override
    public void onGameMenuClick(String name) {
        // The popup is built once and reused, and it is shown below ivIcon. Picking a game stores
        // its id and name, updates the floating menu and refreshes the list.
        if (popwindGameMenu == null) {
            popwindGameMenu = new PopwindGameMenu(activity, new GameMenuAdapter.GameMenuAdapterListener() {
                @Override
                public void onItmeClick(GameMenu model) {
                    mGameId = model.getId();
                    headModel.setNickName(model.getName());
                    headModel.setUid(mType);
                    gameHeadMenu.setData(headModel);
                    refresh();
                }
            });
        }
        popwindGameMenu.showAsDropDown(ivIcon);
    }

    /**
     * Reloads only the list, not the banner, unlike pull-to-refresh. isRefresh asks onProcessData
     * to scroll once the first page arrives.
     */
    final void refresh() {
        page = 1;
        smartLayout.setEnableLoadmore(true);
        isRefresh = true;
        getData();
    }

    private PopwindGameMenu popwindGameMenu;

    @OnClick({R.id.frameXiaoba})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frameXiaoba:
                // Opens a private chat through RongyunUtils with a fixed target id and title.
                RongyunUtils.openPrivateChat(getActivity(), "10", "小八推荐");
                break;
        }
    }

    //系统数据刷新时更新小八入口的显示
    public void onEventMainThread(SysDataRefresh event) {
        showOrHiddenXiaoba();
    }

    private void showOrHiddenXiaoba() {
        if (frameXiaoba != null) {
            // Visibility follows a system-data flag that SysDataUtils looks up by key.
            if (SysDataUtils.isTrue("APP_CTRL_IS_SHOW_XBTJ"))
                frameXiaoba.setVisibility(View.VISIBLE);
            else
                frameXiaoba.setVisibility(View.GONE);
        }
    }

    /**
     * 懒加载时拉取广告和列表数据
     */
    @Override
    protected final void loadData() {
        // Sends the same two requests as the visible path in onCreateView. page is not reset here.
        getAd();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the current type, game id and game name so the next initHeadMenuView can restore
        // them. The player is then released and cleared.
        FendedexAppPrefs.setSelectData(new SelectData(mType, mGameId, headModel.getNickName()));
        EventBus.getDefault().unregister(this);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }


}
