/*
 * Builds the home list screen: an ad banner, a game-type header menu and a paged two-column grid
 * of GodsModel entries inside a pull-to-refresh layout. onCreateView inflates and binds the views
 * once and reuses rootView afterwards. List and ad requests go through PeiwanHttpService, and both
 * results and failures come back to onProcessData and onException, keyed by ACTION_GETAD or
 * ACTION_GETLIST. The state shared between these steps is page, mType, mGameId and the datas list,
 * which both the adapter and the span lookup read. Menu clicks change mType or mGameId and call
 * refresh. The selection is saved in onDestroy and read back in initMenu.
 */
package cn.fendedex.peiwan.activity.home;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.event.SysDataRefresh;
import cn.fendedex.peiwan.activity.home.adapter.PeopleAdapterNew;
import cn.fendedex.peiwan.activity.home.adapter.holder.ViewHolderPeople;
import cn.fendedex.peiwan.activity.home.divider.PeopleDeviderNew;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩大厅
 */
public class FragmentPeiwanNew extends BaseLazyFragment implements ViewHolderPeople.IOnVoiceClickListener, OnTaskResultListener, GameHeadMenu.GameHeadMenuOnClickListener {
    /**
     * These fields are package-visible. FragmentPeiwanNew$$ViewBinder.bind assigns them, and its
     * unbind sets them back to null.
     */
    @Bind(R.id.ivIcon)
    RelativeLayout ivIcon;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.frameXiaoba)
    FrameLayout frameXiaoba;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.gameHeadMenu)
    GameHeadMenu gameHeadMenu;

    /**
     * Header model handed to gameHeadMenu. Its enterType is 3, its uid carries mType and its
     * nickName carries the selected game name.
     */
    GodsModel headData;

    private PopwindGameMenu popwindGameMenu;
    private GridLayoutManager gridLayoutManager;
    private PeopleAdapterNew adapter;
    private PeopleDeviderNew devider;

    /**
     * The 1-based page for the next list request. It advances only after a full page of pageSize
     * items arrives.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with PeopleAdapterNew and the span lookup. A single entry with enterType
     * 4 marks the empty state.
     */
    List<GodsModel> datas = new ArrayList<>();
    private List<String> adPics = new ArrayList<>();
    private final int ACTION_GETAD = 1234;
    private final int ACTION_GETLIST = 1235;

    private BaseActivity activity;

    /**
     * mType and mGameId are the filters sent with every list request. They default to 1 and 0 when
     * no saved selection exists.
     */
    private int mType = 1;
    int mGameId = 0;

    /**
     * Cached inflated layout. Because it is kept, binding, EventBus registration and initView
     * happen only on the first onCreateView of an instance.
     */
    private View rootView;

    public static FragmentPeiwanNew getInstance() {
        FragmentPeiwanNew fragment = new FragmentPeiwanNew();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation, the views are bound, the fragment registers for events and the views
        // are built before any request. Data is requested here only if the fragment is already
        // visible.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_peiwan_new, null);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initView();
            if (getUserVisibleHint()) {//如果Fragment可见进行数据加载
                getAd();
                getData();
                loadOnce = true;
            }
            showOrHiddenXiaoba();
            Log.v("tag", "onCreateView创建:" + mType + "--" + mGameId);
        } else {
            // A reused rootView may still be attached to its previous container, and a view can
            // have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            Log.v("tag", "onCreateView不创建:" + mType + "--" + mGameId);
        }
        return rootView;
    }

    private void showOrHiddenXiaoba() {
        if (frameXiaoba == null) {
            return;
        }
        // onEventMainThread calls this again when a SysDataRefresh event arrives, so the
        // visibility follows later changes to the flag.
        boolean isShow = SysDataUtils.isTrue("APP_CTRL_IS_SHOW_XBTJ");
        if (isShow) {
            frameXiaoba.setVisibility(View.VISIBLE);
        } else {
            frameXiaoba.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void loadData() {
        getAd();
        getData();
    }

    public void initView() {
        initBanner();
        initMenu();
        initRecycView();
        initView = true;
        // destroyLoading in onProcessData or onException ends this loading state.
        showLoading();
        // On API 21 and above, a null outline provider removes the shadow the app bar would draw
        // from its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
        }
    }

    private void initBanner() {
        // Item clicks are accepted but do nothing. The adapter loads each URL string into a
        // SimpleDraweeView.
        banner.setDelegate(new BGABanner.Delegate<SimpleDraweeView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {

            }
        });
        banner.setAdapter(new BGABanner.Adapter<SimpleDraweeView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
                itemView.setImageURI(model);
            }
        });
    }

    private void initMenu() {
        // This default label, with mType 1 and mGameId 0, applies unless onDestroy saved a
        // SelectData earlier.
        String gameName = "全部";
        SelectData selectData = FendedexAppPrefs.getSelectData();
        if (selectData != null) {
            mType = selectData.getType();
            mGameId = selectData.getGameId();
            gameName = selectData.getGameName();
        }
        headData = new GodsModel();
        headData.setEnterType(3);
        headData.setUid(mType);
        headData.setNickName(gameName);
        gameHeadMenu.setData(headData);
        gameHeadMenu.setHeadMenuOnClickListener(this);
    }

    private void initRecycView() {
        // Two spans per row. Normal entries take one span, and the lookup widens enterType 4
        // entries to both spans. It indexes datas directly, so it reads the same list the adapter
        // shows.
        gridLayoutManager = new GridLayoutManager(activity, 2);
        //设置item的布局占比
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                //空数据项占满整行
                switch (datas.get(position).getEnterType()) {
                    case 4: {
                        spanSize = 2;
                        break;
                    }
                }
                return spanSize;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PeopleAdapterNew(activity, datas, this);
        recyclerView.setAdapter(adapter);
        // Item spacing is 10dp, converted to pixels for this device.
        devider = new PeopleDeviderNew(activity, 0, DeviceUtils.dipToPx(10));
        recyclerView.addItemDecoration(devider);
        smartLayout.setEnableAutoLoadmore(true);//开启自动加载功能
        smartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the current value of page, which onProcessData already
                // advanced after the previous full page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and turns load-more back on, because an
                // earlier short or empty page may have switched it off. Unlike refresh(), it also
                // reloads the ads.
                page = 1;
                smartLayout.setEnableLoadmore(true);
                getAd();
                getData();
            }
        });
    }

    final void getAd() {
        BaseParam params = new BaseParam();
        PeiwanHttpService httpService = new PeiwanHttpService(this);
        // Only this fragment is passed to the service, while getData also passes smartLayout.
        httpService.startPeiwanHead(ACTION_GETAD, "AdGet", params, AdList.class);
    }

    final void getData() {
        GetHomeGodsParam params = new GetHomeGodsParam();
        // Each request captures page, pageSize, mGameId and mType at call time. Changing them
        // later affects only later requests.
        params.setPage(page);
        params.setPageSize(pageSize);
        params.setGameId(mGameId);
        params.setType(mType);
        PeiwanHttpService httpService = new PeiwanHttpService(this, smartLayout);
        httpService.startPeiwanHead(ACTION_GETLIST, "HomeList", params, GodPageList.class);
    }

    @Override
    public void onProcessData(int requestType, Object resultObj, Object... other) throws Exception {
        switch (requestType) {
            case ACTION_GETAD: {
                if (resultObj instanceof AdList) {
                    AdList adList = (AdList) resultObj;
                    // The old images are cleared first, so a null or empty image list leaves the
                    // banner with no pictures.
                    adPics.clear();
                    if (adList.getAdImages() != null && adList.getAdImages().size() > 0) {
                        adPics.addAll(adList.getAdImages());
                    }
                    // Auto-play is on only when there are two or more images. A single image stays
                    // still.
                    banner.setAutoPlayAble(adPics.size() > 1);
                    banner.setData(R.layout.banner_item_image, adPics, null);
                }
                break;
            }
            case ACTION_GETLIST: {
                // page 1 means a fresh load or a refresh, so earlier items are dropped before new
                // ones are appended.
                if (page == 1) {
                    datas.clear();
                }
                GodPageList godPageList = (GodPageList) resultObj;
                // A null or empty result turns load-more off and shows the placeholder only on
                // page 1. On later pages the list stays unchanged and page is not advanced.
                if (godPageList == null || godPageList.getList() == null || godPageList.getList().size() <= 0) {
                    setEmptyView();
                    smartLayout.setEnableLoadmore(false);
                } else {
                    // For example, with pageSize 10, a result of 10 items moves page from 1 to 2.
                    // A result of 7 items is appended, page stays the same and load-more stops.
                    if (godPageList.getList().size() == pageSize) {//获取了整页数据，页码+1
                        page = page + 1;
                    } else {//最后一页
                        smartLayout.setEnableLoadmore(false);
                    }
                    datas.addAll(godPageList.getList());
                }
                adapter.notifyDataSetChanged();
                // After refresh(), the grid scrolls to position 1 once. Clearing isRefresh stops
                // later pages from scrolling.
                if (isRefresh && datas.size() > 0) {
                    isRefresh = false;
                    gridLayoutManager.scrollToPosition(1);
                }
                destroyLoading();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onException(int requestType, Exception ex, Object... other) {
        // Any failure cancels the scroll that refresh() set up. Only a list failure adds the
        // placeholder, and only when page is 1.
        isRefresh = false;
        if (requestType == ACTION_GETLIST) {
            setEmptyView();
        }
        adapter.notifyDataSetChanged();
        destroyLoading();
        // The exception's message is shown as it is, with no fallback text.
        FendedexAppToast.toast(ex.getMessage());
    }

    private void setEmptyView() {
        // On later pages the items already shown are kept. On page 1 the list is replaced by one
        // enterType 4 placeholder and load-more is switched off.
        if (page == 1) {
            datas.clear();
            smartLayout.setEnableLoadmore(false);
            GodsModel emptyGod = new GodsModel();
            emptyGod.setEnterType(4);
            datas.add(emptyGod);
        }
    }

    /**
     * 语音点击播放
     */
    @Override
    public void onVoiceClick(String voiceUri, final ImageView voiceImg, TextView tvVoiceTime) {
        // Same clip on the same icon, once prepared, toggles pause and resume. nowVoice starts as "" and is reset
        // by onPause, so the first click after either goes to the else branch, which creates the
        // player.
        if (nowVoice.equals(voiceUri) && nowVoiceImg == voiceImg && voicePrepared) {
            // Pausing keeps the player, nowVoice and nowVoiceImg, so the next click on the same
            // icon resumes from the same position.
            if (voicePlayer.isPlaying()) {
                voicePlayer.pause();  //暂停播放
                if (voiceImg.getBackground() instanceof AnimationDrawable) {//停止帧动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                    animationDrawable.stop();
                    voiceImg.setBackgroundDrawable(null);
                }
                voiceImg.setBackgroundResource(R.drawable.voice_normal);
            } else {
                voicePlayer.start();  //开始播放
                voiceImg.setBackgroundResource(R.drawable.voice);
                // The voice drawable is cast to AnimationDrawable and started after being set as
                // the background.
                AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                animationDrawable.start();
            }
        } else {
            // A different clip or icon was clicked. The old icon is reset only when the old player
            // is still playing, and in every case the old player is released below.
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();  //结束播放
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {//停止帧动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) nowVoiceImg.getBackground();
                    animationDrawable.stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            try {
                if (voicePlayer != null) {
                    // The old player is released before a new one is created, so the fragment
                    // holds at most one MediaPlayer.
                    voicePlayer.release();
                }
                voicePlayer = new MediaPlayer();
                // voicePrepared stays false until onPrepared runs, so a click during preparation
                // takes this branch again and starts the clip over.
                voicePrepared = false;
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The icon reset here is the one from this click. The player is kept and
                        // voicePrepared stays true, so a later click on the same icon restarts the
                        // clip through start().
                        if (voiceImg.getBackground() instanceof AnimationDrawable) {//停止帧动画
                            AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                            animationDrawable.stop();
                            voiceImg.setBackgroundDrawable(null);
                            voiceImg.setBackgroundResource(R.drawable.voice_normal);
                        }
                    }
                });
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        voicePrepared = true;
                        mp.start(); //开始播放
                        voiceImg.setBackgroundResource(R.drawable.voice);
                        AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                        animationDrawable.start();
                    }
                });
                voicePlayer.setDataSource(voiceUri);
                // prepareAsync returns at once, and playback begins in onPrepared.
                voicePlayer.prepareAsync();
                // These are set only after setDataSource succeeds. On IOException they still name
                // the previous clip, while voicePrepared is false.
                nowVoice = voiceUri;
                nowVoiceImg = voiceImg;
            } catch (IOException e) {
                e.printStackTrace();
                FendedexAppToast.toast("播放失败");
            }
        }


    }

    /** 语音播放器 **/
    private MediaPlayer voicePlayer;
    /**
     * The icon that goes with the clip in voicePlayer. onPause clears it together with the player.
     */
    private ImageView nowVoiceImg; //当前正在播放的VoiceImg
    private String nowVoice = "";
    /**
     * True once the current player has reached onPrepared. It tells a paused player apart from one
     * still preparing.
     */
    private boolean voicePrepared = false;

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing or still-preparing player is released and forgotten. A paused player is
        // kept, so a later click can resume it.
        if (voicePlayer != null && (voicePlayer.isPlaying() || !voicePrepared)) {
            if (nowVoiceImg != null) {
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {//停止帧动画
                    AnimationDrawable animationDrawable = (AnimationDrawable) nowVoiceImg.getBackground();
                    animationDrawable.stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            // After release the player cannot be reused, so the reference and the clip identity
            // are cleared to force a new player on the next click.
            voicePlayer.release();
            voicePlayer = null;
            nowVoiceImg = null;
            nowVoice = "";
        }
    }

    @Override
    public void onGameTypeClick(int type) {
        // The type is stored in headData, but gameHeadMenu.setData is not called again here,
        // unlike after a game pick.
        mType = type;
        headData.setUid(mType);
        refresh();
    }

    @Override
    public void onGameMenuClick(String text) {
        // The popup is built once and reused. Its item listener writes the game name into
        // headData, sets mGameId and updates the header before refreshing.
        if (popwindGameMenu == null) {
            popwindGameMenu = new PopwindGameMenu(activity, new GameMenuAdapter.GameMenuAdapterListener() {
                @Override
                public void onItmeClick(GameMenu gameMenu) {
                    headData.setNickName(gameMenu.getName());
                    mGameId = gameMenu.getId();
                    gameHeadMenu.setData(headData);
                    refresh();
                }
            });
        }
        // The popup drops down anchored to ivIcon.
        popwindGameMenu.showAsDropDown(ivIcon);
    }

    /**
     * Set by refresh() and checked when the next list result arrives. onException clears it.
     */
    private boolean isRefresh = false;

    final void refresh() {
        // page is reset to 1 so the result replaces datas. Unlike pull-to-refresh, the ads are not
        // reloaded.
        page = 1;
        smartLayout.setEnableLoadmore(true);
        isRefresh = true;
        getData();
    }

    @OnClick({R.id.frameXiaoba})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frameXiaoba:
                //打开小八推荐私聊页面
                RongyunUtils.openPrivateChat(getActivity(), "10", "小八推荐");
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each SysDataRefresh. Registration happens in the
     * first onCreateView and ends in onDestroy.
     */
    public void onEventMainThread(SysDataRefresh event) {
        showOrHiddenXiaoba();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the current type, game id and header name so that initMenu in a later instance
        // restores them.
        FendedexAppPrefs.setSelectData(new SelectData(mType, mGameId, headData.getNickName()));
        EventBus.getDefault().unregister(this);
        // Releases the player whether it is paused, playing or preparing, because onPause keeps a
        // paused player.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }
}
