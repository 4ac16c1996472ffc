/*
 * Shows one user's home page for the uid passed in the intent. onCreate reads the uid, binds
 * views, registers with EventBus and makes five calls that fill the header, banner, fan count,
 * follow state, share info and the first feed page. Feed paging runs through onProcessData, where
 * page and the load-more switch track whether another page may exist, and onRefresh restarts from
 * page 1. isAttention and attentionCount are shared by the follow listeners, the AttentionEvent
 * handler and the share packet view, which is made visible only once the user is followed and
 * share info has loaded. onClick handles follow, edit or chat, back and share.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity2;
import cn.fendedex.peiwan.activity.dynamic.adapter.PageDynamicAdapter;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.activity.dynamic.object.DynamicList;
import cn.fendedex.peiwan.activity.dynamic.object.request.GetListStringIdParam;
import cn.fendedex.peiwan.activity.event.AttentionEvent;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSellerInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.GetShareInfoListener;
import cn.fendedex.peiwan.util.httputil.listener.GetUserInfoListener;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.AppBarStateChangeListener;
import cn.fendedex.peiwan.widget.AttentionHomeView;
import cn.fendedex.peiwan.widget.HeadViewCommon;
import cn.fendedex.peiwan.widget.SharePacketView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 大神主页
 */

public class HomePageCommonActivity extends BaseActivity2 implements OnTaskResultListener, OnRefreshLoadmoreListener {
    @Bind(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @Bind(R.id.barLayout)
    AppBarLayout barLayout;
    @Bind(R.id.relaTitle)
    RelativeLayout relaTitle;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.attentionHomeView)
    AttentionHomeView attentionHomeView;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.headView)
    HeadViewCommon headView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sharePacketView)
    SharePacketView sharePacketView;
    /**
     * Whether the current viewer follows this user. Both attentionHomeView listeners and
     * onEventMainThread write it, and the share info callback reads it.
     */
    boolean isAttention;
    /**
     * Starts from the fans count in seller info and is then moved by one on each local follow,
     * unfollow or AttentionEvent.
     */
    int attentionCount;
    @Bind(R.id.tvBtn)
    TextView tvBtn;


    /**
     * Next feed page to request, starting at 1. onRefresh resets it, and onProcessData advances it
     * only after a full page.
     */
    private int page = 1;
    private int pageSize = 10;
    private PageDynamicAdapter adapter;
    /**
     * Task ids that onProcessData uses to tell the feed result apart from the follow toggle
     * result.
     */
    private final int GET_GOD_PAGE = 1111;
    private final int FOLLOW_CANCEL = 1113;
    /**
     * 0 means the intent carried no uid.
     */
    private int godUid = 0;
    /**
     * Holds the banner URLs in display order, for the full-screen viewer and the share image.
     */
    ArrayList<String> datasBanner = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_common);

        // Because of the default 0, a missing uid closes the page before any views are bound or
        // any data is requested.
        godUid = getIntent().getIntExtra("uid", 0);
        if (godUid == 0) {
            FendedexAppToast.toast("数据错误");
            finish();
            return;
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        smartLayout.setOnRefreshLoadmoreListener(this);
        smartLayout.setEnableAutoLoadmore(true);

        //initBanner sdv  ↓
        banner.setAdapter(new BGABanner.Adapter<SimpleDraweeView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
                itemView.setImageURI(model);
            }
        });
        //点击事件 ↓
        banner.setDelegate(new BGABanner.Delegate<SimpleDraweeView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {
                // Opens the viewer only after setBanner has filled datasBanner.
                if (datasBanner.size() > 0) {
                    PhotoUtil.lookAndDown(HomePageCommonActivity.this, datasBanner, position);
                }
            }
        });

        shareUrl = SysDataUtils.getSysDataString("SHARE_URL");

        // datas is set where it is declared, which runs before onCreate, so the adapter receives a
        // non-null list here.
        adapter = new PageDynamicAdapter(this, datas);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        barLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When collapsed, the header shows the title and dark icons on an opaque light bar
                // (0xfff8f8f8). Any other state hides the title and makes the bar transparent
                // (0x0). The visibility checks skip the switch when that look is already in place.
                if (state == State.COLLAPSED) {
                    //折叠状态
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.drawable.back3);
                        ivShare.setImageResource(R.drawable.share3);
                        relaTitle.setBackgroundColor(0xfff8f8f8);
                    }
                } else {
                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.GONE);
                        ivBack.setImageResource(R.drawable.back2);
                        ivShare.setImageResource(R.drawable.share2);
                        relaTitle.setBackgroundColor(0x0);
                    }
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the outline provider removes the app bar's elevation shadow on API 21 and
            // above.
            barLayout.setOutlineProvider(null);
        }
        // destroyLoading in onProcessData and onException ends this spinner when the first task
        // result or failure arrives.
        showLoading();
        getUserInfo();
        getSeller();
        getData();
        getIsAttention();
        getShareInfo();
    }

    private void getUserInfo() {
        HttpUtils.getUserInfo(godUid + "", new GetUserInfoListener() {

            @Override
            public void onSuccess(User u) {
                // godName is kept for the private chat opened from tvBtn and stays "" until this
                // callback runs.
                godName = u.getNickName();
                tvTitle.setText(godName);
                setBanner(u);
                headView.setData(u);
                ivHead.setImageURI(u.getHeadIco());
                tvName.setText(godName);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //tvBtn文字
        if (godUid == FendedexAppPrefs.getUid()) {//是自己就是 编辑
            tvBtn.setText("编辑资料");
        }
    }

    private void getSeller() {
        HttpUtils.getSellerInfo(godUid, new GetSellerInfoListener() {

            @Override
            public void onSuccess(SellerInfo s) {
                // Seeds attentionCount from the server, so later local adjustments of plus or
                // minus one start from this value.
                attentionCount = s.getFansCount();
                attentionHomeView.setAttentionCount(s.getFansCount());
            }
        });
    }

    ShareInfo mShareInfo;

    private void getShareInfo() {
        ShareParam f = new ShareParam();
        f.entry = f.ENTRY_HOMEPAGE;
        HttpUtils.getShareInfo(f, new GetShareInfoListener() {
            @Override
            public void onSuccess(ShareInfo shareInfo) {
                // Share info without an image is ignored. mShareInfo then stays null, and no
                // follow path shows the packet view.
                if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
                    mShareInfo = shareInfo;
                    sharePacketView.setData(shareInfo, 88800);
                    ShareParam f = new ShareParam();
                    f.entry = f.ENTRY_HOMEPAGE;
                    f.tag = shareInfo.getTag();
                    sharePacketView.setParam(f);
                    // Handles follow state arriving before share info. The follow listeners handle
                    // the opposite order.
                    if (isAttention) {
                        sharePacketView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    private void getData() {
        // Requests page number page. The result returns to onProcessData under GET_GOD_PAGE, or to
        // onException on failure.
        GetListStringIdParam f = new GetListStringIdParam();//【这个接口的参数是字符串和其他的不一样】
        f.setId(godUid + "");
        f.setPageSize(pageSize);
        f.setPage(page);
        new PeiwanHttpService(this, smartLayout).startPeiwanHead(GET_GOD_PAGE, "FeedContentListByUid", f, DynamicList.class);
    }

    @Override
    public void onProcessData(int taskId, Object result, Object... args) throws Exception {
        // Runs for every task, including FOLLOW_CANCEL.
        destroyLoading();
        switch (taskId) {
            case GET_GOD_PAGE:
                if (result instanceof DynamicList) {//大神动态
                    // Page 1 means a first load or a refresh, so old items, including any empty
                    // placeholder, are dropped. Later pages are appended.
                    if (page == 1) {
                        datas.clear();//加载更多不清除
                    }
                    DynamicList dl = (DynamicList) result;
                    if (dl != null)
                        if (dl.list != null)
                            if (dl.list.size() > 0) {
                                List<Dynamic> l = dl.list;
                                datas.addAll(l);//这样就可以让adapter的data一直是同一个对象了
                                // A full page (10 of 10) means more may follow, so the next page
                                // number is kept for load-more. A short page (e.g. 7) ends paging
                                // until a refresh. An empty or missing list keeps page and turns
                                // load-more off.
                                if (l.size() >= pageSize) {
                                    page++;
                                } else {
                                    smartLayout.setEnableLoadmore(false);
                                }
                            }
                    // For an empty result, page stays the same and load-more is turned off.
                    // setempty then adds a placeholder only if datas ended up with no items.
                    if (dl.list == null || dl.list.size() == 0)
                        smartLayout.setEnableLoadmore(false);
                    setempty();
                    adapter.notifyDataSetChanged();
                }
                break;
            // ivAttention sits inside attentionHomeView: after its toggle the follow state and the
            // fan count are read again.
            case FOLLOW_CANCEL:
                getIsAttention();
                getSeller();
                break;
        }
    }

    private void getIsAttention() {
        IdStringParam f = new IdStringParam();
        f.setId(godUid + "");
        // The first listener receives the current follow state. The second receives the new state
        // after a toggle and moves attentionCount by one, never below 0: for example, 5 fans
        // become 4 on unfollow and 6 on follow.
        attentionHomeView.setData(godUid, new AttentionHomeView.IsAttentionListener() {
            @Override
            public void isAttention(boolean isAtt) {
                isAttention = isAtt;
                if (isAttention) {
                    if (mShareInfo != null)
                        sharePacketView.setVisibility(View.VISIBLE);
                } else {
                    sharePacketView.setVisibility(View.GONE);
                }
            }
        }, new AttentionHomeView.AttentionCancelListener() {
            @Override
            public void success(boolean isAtt) {
                isAttention = isAtt;
                if (isAttention) {
                    if (mShareInfo != null)
                        sharePacketView.setVisibility(View.VISIBLE);
                    attentionCount++;
                } else {
                    sharePacketView.setVisibility(View.GONE);
                    if (attentionCount > 0) {
                        attentionCount--;
                    }
                }
            }
        });
    }

    /**
     * Adds a single Dynamic flagged isEmpty so the adapter has an item to show as the empty state.
     * It runs only when datas is empty, so it never adds a second placeholder.
     */
    private void setempty() {
        if (datas.size() == 0) {
            Dynamic e = new Dynamic();
            e.isEmpty = true;
            datas.add(e);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onException(int taskId, Exception ex, Object... args) {
        // Every failed task, the follow toggle included, ends the spinner, may add the empty
        // placeholder and shows the exception message.
        destroyLoading();
        setempty();
        FendedexAppToast.toast(ex.getMessage());
    }

    /**
     * The uid must be non-zero, or onCreate closes the page at once.
     */
    public static void openActivity(Context context, int uid) {
        Intent intent = new Intent(context, HomePageCommonActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Clears the stored URLs first, so a user without banners leaves datasBanner empty and the
     * banner unchanged. A single image turns off auto play; three URLs, for example, are all shown
     * and kept for the viewer and for sharing.
     */
    final void setBanner(User u) {
        datasBanner.clear();
        List<String> l = u.getBanners();
        if (l != null && l.size() > 0) {
            datasBanner.addAll(l);
            if (l.size() == 1) banner.setAutoPlayAble(false);
            banner.setData(R.layout.banner_home_page, l, null);
        }
    }

    @OnClick({R.id.ivAttention, R.id.tvBtn, R.id.ivBack, R.id.ivShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAttention:
                // The request is sent only when loginCheck passes, and its result arrives in
                // onProcessData as FOLLOW_CANCEL.
                if (loginCheck()) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_ATTENTION, null);//页面-关注
                    UidParam f = new UidParam();
                    f.setUid(godUid);
                    new PeiwanHttpService(this).startPeiwanHead(FOLLOW_CANCEL, "AttentionAddOrDelete", f, String.class);
                }
                break;
            case R.id.tvBtn:
                // The viewer's own page opens profile editing. Another user's page opens a private
                // chat titled with godName, which is "" until user info loads.
                if (godUid == FendedexAppPrefs.getUid()) {//用户自己的 是编辑 大神的是聊天
                    ModifyUserInfoActivity.openActivity(this);
                } else {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_CHAT, null);//页面-聊天
                    RongyunUtils.openPrivateChat(HomePageCommonActivity.this, godUid + "", godName);
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                // shareUrl comes from system data read in initView. When it is empty, a toast is
                // shown and nothing is shared.
                if (TextUtils.isEmpty(shareUrl)) {
                    FendedexAppToast.toast("app出现点小问题...");
                    return;
                }
                // The share image is the first banner URL, or "" when the user has no banners.
                Utils.share(HomePageCommonActivity.this, datasBanner.size() > 0 ? datasBanner.get(0) : "", "星河互娱", "加入星河互娱，大神萌妹陪你玩", shareUrl);
                break;
        }
    }

    /**
     * EventBus delivers AttentionEvent on the main thread. This sets followed, adds one to the
     * count and pushes both values to attentionHomeView.
     */
    public void onEventMainThread(AttentionEvent event) {
        isAttention = true;
        attentionCount++;
        attentionHomeView.setAttentionCount(attentionCount);
        attentionHomeView.setIsAttention(isAttention);
        if (mShareInfo != null) {
            sharePacketView.setVisibility(View.VISIBLE);
        }
    }

    public String shareUrl;
    String godName = "";
    /**
     * This is the same list object the adapter holds. It is only cleared, appended to or given a
     * placeholder, and never replaced.
     */
    private List<Dynamic> datas = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the current page, which onProcessData already advanced after the last full page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load-more back on after a short or empty page turned it off. Restarting at page 1
        // makes onProcessData clear the old items.
        smartLayout.setEnableLoadmore(true);
        page = 1;
        getData();
    }
}
