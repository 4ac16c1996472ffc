/*
 * Shows another user's profile page for a uid passed in the launching Intent, and closes itself
 * when that uid is missing or equals the logged-in user's. onCreate binds the views, registers
 * with EventBus and calls initView. initView sets up the banner, the collapsing title bar and a
 * two-page pager holding FragmentPingjia and FragmentDongtai, then fires five independent
 * requests: user info, seller info, the HomePage model, the follow state and the share info. Their
 * callbacks fill shared fields such as godName, datasBanner, homePageModel, mShareInfo,
 * isAttention and attentionCount, which the click handlers read later. The share packet shows only
 * after share info has arrived and the user is followed, in either order. clickVoice drives a
 * single MediaPlayer for voice clips tapped in the header.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import cn.fendedex.peiwan.activity.dynamic.dialog.DialogReport;
import cn.fendedex.peiwan.activity.dynamic.pop.PopDynamicMore;
import cn.fendedex.peiwan.activity.event.AttentionEvent;
import cn.fendedex.peiwan.activity.order.OrderCreateNewActivity;
import cn.fendedex.peiwan.activity.user.fragment.FragmentDongtai;
import cn.fendedex.peiwan.activity.user.fragment.FragmentPingjia;
import cn.fendedex.peiwan.adapter.FragmentAdapter;
import cn.fendedex.peiwan.guide.utils.DialogGuideHomeDashen;
import cn.fendedex.peiwan.guide.utils.GuidePreferencesUtils;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.ServiceState;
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
import cn.fendedex.peiwan.widget.GameListView;
import cn.fendedex.peiwan.widget.HeadView;
import cn.fendedex.peiwan.widget.SharePacketView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他人主页
 */
public class HomePageActivity extends BaseActivity2 implements OnTaskResultListener, HeadView.HeadViewListener {
    @Bind(R.id.barLayout)
    AppBarLayout barLayout;
    @Bind(R.id.relaTitle)
    RelativeLayout relaTitle;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.attentionHomeView)
    AttentionHomeView attentionHomeView;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.gamelistView)
    GameListView gamelistView;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private FragmentPingjia fragmentPingjia;
    private FragmentDongtai fragmentDongtai;

    @Bind(R.id.tvPingjia)
    TextView tvPingjia;
    @Bind(R.id.tvDongtai)
    TextView tvDongtai;
    @Bind(R.id.tvServiceState)
    TextView tvServiceState;
    @Bind(R.id.sharePacketView)
    SharePacketView sharePacketView;

    /**
     * Request code given to startPeiwanHead and matched in onProcessData to recognise the HomePage
     * response.
     */
    private final int GET_GOD_PAGE = 1111;

    private HomePageModel homePageModel;

    /**
     * Uid of the profile shown. Zero means the extra was absent, and onCreate then finishes before
     * anything is bound.
     */
    int godUid = 0;

    /**
     * Set only when the share response has a non-empty image url. Its being non-null is the
     * condition the follow callbacks and the event handler check before they show sharePacketView.
     */
    ShareInfo mShareInfo;

    /**
     * Read from system data in initView. If it is empty or null, the share button shows a toast
     * instead of sharing.
     */
    public String shareUrl;

    /**
     * The user's banner urls, kept for the full-screen viewer on a banner tap and for the share
     * image. It stays empty when the user has none.
     */
    ArrayList<String> datasBanner = new ArrayList<>();
    /**
     * Nickname from user info. Until that request succeeds it is "", and that is what a chat
     * opened earlier receives.
     */
    String godName = "";

    /**
     * The uid travels as the int extra "uid". onCreate reads it with a default of 0, so a caller
     * passing 0 gets a toast and a closed page.
     */
    public static void openActivity(Context context, int uid) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        // The uid is checked before binding, so an invalid launch returns without touching views
        // or registering with EventBus.
        this.godUid = getIntent().getIntExtra("uid", 0);
        if (this.godUid == 0) {
            FendedexAppToast.toast("数据错误");
            finish();
            return;
        }

        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();

        // The guide dialog appears whenever the stored first-visit flag reads true. Nothing in
        // this class resets the flag.
        if (GuidePreferencesUtils.getBoolean(GuidePreferencesUtils.IS_FIRST_HOME_DASHEN)) {
            DialogGuideHomeDashen mDialogGuideHomeDashen = new DialogGuideHomeDashen(this);
            mDialogGuideHomeDashen.show();
        }

    }

    /**
     * Checked on every resume rather than once. A page whose uid matches the logged-in uid closes
     * even if the login changed while it was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (godUid == FendedexAppPrefs.getUid()) {
            finish();
        }
    }

    private void initView() {
        // Each banner item is a SimpleDraweeView loaded directly from its url.
        banner.setAdapter(new BGABanner.Adapter<SimpleDraweeView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
                itemView.setImageURI(model);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<SimpleDraweeView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {
                // position indexes datasBanner, which setBanner fills with the same list it hands
                // to the banner. The viewer therefore opens on the tapped image. With no banners
                // the tap does nothing.
                if (datasBanner.size() > 0) {
                    PhotoUtil.lookAndDown(HomePageActivity.this, datasBanner, position);

                }
            }
        });
        shareUrl = SysDataUtils.getSysDataString("SHARE_URL");

        initViewPager();

        // Switches the title bar to a solid style with the title when fully collapsed, and to a
        // transparent style without it otherwise. The visibility checks make a repeated call in
        // the same state do nothing.
        barLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.drawable.back3);
                        ivShare.setImageResource(R.drawable.share3);
                        ivMore.setImageResource(R.drawable.more);
                        relaTitle.setBackgroundColor(0xFFF8F8F8);
                    }
                } else {
                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.GONE);
                        ivBack.setImageResource(R.drawable.back2);
                        ivShare.setImageResource(R.drawable.share2);
                        ivMore.setImageResource(R.drawable.more2);
                        relaTitle.setBackgroundColor(0x00000000);
                    }

                }
            }
        });
        // setOutlineProvider exists only from API 21. A null provider removes the outline, and
        // with it the elevation shadow under the app bar.
        if (Build.VERSION.SDK_INT >= 21) {
            barLayout.setOutlineProvider(null);
        }

        // Booking stays disabled until user info says the user takes orders. Otherwise the button
        // stays disabled and only its text changes.
        tvYueta.setEnabled(false);

        headView.setHeadViewListener(this);

        // Only onProcessData and onException call destroyLoading, so only the HomePage request
        // ends the loading state. The other four requests never affect it.
        showLoading();

        getUserInfo();

        getSellerInfo();

        getData();

        getIsAttention();

        getShareInfo();
    }

    /**
     * Both fragments are built for godUid, so this must run after onCreate sets it. The offscreen
     * limit equals the page count, 2, so neither page is dropped while swiping.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentPingjia = FragmentPingjia.getInstance(godUid);
        fragmentDongtai = FragmentDongtai.getInstance(godUid);
        fragmentList.add(fragmentPingjia);
        fragmentList.add(fragmentDongtai);
        FragmentAdapter myFragmentPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewpager.setAdapter(myFragmentPagerAdapter);
        viewpager.setOffscreenPageLimit(fragmentList.size());

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                changeState(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The pager starts on page 0 and does not report that first page through onPageSelected,
        // so the tab highlight is set here directly.
        changeState(0);
    }

    /**
     * Clears both tabs, then selects the one for position. 0 selects tvPingjia, 1 selects
     * tvDongtai, and any other value leaves both unselected.
     */
    final void changeState(int position) {
        tvDongtai.setSelected(false);
        tvPingjia.setSelected(false);
        if (position == 0) {
            tvPingjia.setSelected(true);
        } else if (position == 1) {
            tvDongtai.setSelected(true);
        }
    }

    /**
     * Only success is handled. On failure the title, banner and header stay empty and booking
     * stays disabled.
     */
    private void getUserInfo() {
        HttpUtils.getUserInfo("" + godUid, new GetUserInfoListener() {
            @Override
            public void onSuccess(User user) {
                godName = user.getNickName();
                tvTitle.setText(godName);
                if (!user.isOnOff()) {
                    tvYueta.setText("暂停接单");
                } else {
                    tvYueta.setEnabled(true);
                }
                setBanner(user);
                headView.setData(user);
            }
        });
    }

    /**
     * Stores the fan count as the base value. The follow callbacks and AttentionEvent later add or
     * subtract one from it.
     */
    private void getSellerInfo() {
        HttpUtils.getSellerInfo(godUid, new GetSellerInfoListener() {
            @Override
            public void onSuccess(SellerInfo sellerInfo) {
                headView.setUserTotal(sellerInfo);
                attentionCount = sellerInfo.getFansCount();
                attentionHomeView.setAttentionCount(attentionCount);
            }
        });
    }

    /**
     * A response without an image url is ignored, which leaves mShareInfo null so the packet never
     * shows. If the follow state arrived first, this callback shows the packet. Otherwise the
     * follow callback does once mShareInfo is set.
     */
    private void getShareInfo() {
        ShareParam shareParam = new ShareParam();
        shareParam.entry = shareParam.ENTRY_HOMEPAGE;
        HttpUtils.getShareInfo(shareParam, new GetShareInfoListener() {
            @Override
            public void onSuccess(ShareInfo shareInfo) {
                if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
                    mShareInfo = shareInfo;
                    sharePacketView.setData(shareInfo, 88800f);

                    // A separate param carrying the entry and the tag from the response is handed
                    // to the packet view.
                    ShareParam param = new ShareParam();
                    param.entry = param.ENTRY_HOMEPAGE;
                    param.tag = shareInfo.getTag();
                    sharePacketView.setParam(param);

                    if (isAttention) {
                        sharePacketView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getData() {
        UidParam uidParam = new UidParam();
        uidParam.setUid(godUid);
        // This activity is the listener, so the result comes back later to onProcessData or
        // onException with GET_GOD_PAGE as the code.
        new PeiwanHttpService(this).startPeiwanHead(GET_GOD_PAGE, "HomePage", uidParam, HomePageModel.class);
    }

    /**
     * Any result code ends the loading state. Only GET_GOD_PAGE with a HomePageModel updates the
     * price, service state, game list and FragmentPingjia; any other result is ignored without
     * notice.
     */
    @Override
    public void onProcessData(int resultCode, Object r, Object... reserves) throws Exception {
        destroyLoading();
        switch (resultCode) {
            case GET_GOD_PAGE:
                if (r instanceof HomePageModel) {
                    homePageModel = (HomePageModel) r;
                    headView.setPrice(homePageModel.getPrice());
                    ServiceState.setServiceState(tvServiceState, homePageModel.getServiceStatus());
                    setData();
                }
                break;
        }
    }

    /**
     * Whether the viewer follows this user. It is written by both follow listeners and the
     * AttentionEvent handler, and is false until the first of them runs.
     */
    boolean isAttention;
    /**
     * Fan count for attentionHomeView. It starts at 0 and getSellerInfo seeds it.
     */
    int attentionCount;

    /**
     * The first listener reports the initial follow state. The second reports the state after a
     * follow or unfollow, and also moves attentionCount by one: 10 fans becomes 11 on follow and
     * returns to 10 on unfollow. Unfollowing hides the packet right away, but following shows it
     * only if share info is present.
     */
    private void getIsAttention() {
        this.attentionHomeView.setData(godUid, new AttentionHomeView.IsAttentionListener() {
            @Override
            public void isAttention(boolean n) {
                isAttention = n;
                if (isAttention) {
                    if (mShareInfo != null) {
                        sharePacketView.setVisibility(View.VISIBLE);
                    }
                } else {
                    sharePacketView.setVisibility(View.GONE);
                }
            }
        }, new AttentionHomeView.AttentionCancelListener() {
            @Override
            public void success(boolean succ) {
                isAttention = succ;
                if (isAttention) {
                    if (mShareInfo != null) {
                        sharePacketView.setVisibility(View.VISIBLE);
                    }
                    attentionCount += 1;
                } else {
                    attentionCount -= 1;
                    sharePacketView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Needs both homePageModel and fragmentPingjia. The first is stored just before onProcessData
     * calls this, and initViewPager created the second during onCreate.
     */
    private void setData() {
        gamelistView.setData(homePageModel.getGameConfigs());
        fragmentPingjia.setData(homePageModel);
    }

    @Bind(R.id.tvYueta)
    TextView tvYueta;

    /**
     * Clears the old urls first so a repeated call does not add duplicates. With no banners, the
     * banner view keeps its earlier data, datasBanner stays empty, taps do nothing and sharing
     * uses an empty image. A single banner turns autoplay off.
     */
    final void setBanner(User user) {
        datasBanner.clear();
        List<String> list = user.getBanners();

        if (list != null && list.size() > 0) {
            datasBanner.addAll(list);
            if (list.size() == 1) {
                banner.setAutoPlayAble(false);
            }
            banner.setData(R.layout.banner_home_page, list, null);

        }
    }

    /**
     * Only the message is shown. The page stays open with whatever the other requests have filled
     * in.
     */
    @Override
    public void onException(int resultCode, Exception e, Object... reserves) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }

    /**
     * One handler for every view that bind gave a click listener; it chooses the action by view
     * id.
     */
    @OnClick({R.id.ivBack, R.id.ivShare, R.id.tvChat, R.id.tvDongtai, R.id.tvPingjia, R.id.tvYueta, R.id.ivMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                // A uid of zero or below skips the menu.
                if (godUid > 0) {
                    moreOperation();
                }
                break;
            case R.id.ivShare:
                if (TextUtils.isEmpty(shareUrl)) {
                    FendedexAppToast.toast("app出现点小问题...");
                    return;
                }
                // The first banner url serves as the share image, or "" when there are no banners.
                Utils.share(this, datasBanner.size() > 0 ? datasBanner.get(0) : "", "小八电竞", "加入小八电竞，大神萌妹陪你玩", shareUrl);

                break;
            case R.id.tvChat:
                // homePageModel stays null until the HomePage request succeeds, so chat is refused
                // before then. The chat target is the uid from the model, not godUid.
                if (homePageModel != null) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_CHAT, null);
                    RongyunUtils.openPrivateChat(this, homePageModel.getUid() + "", godName);
                } else {
                    FendedexAppToast.toast("数据错误...");

                }
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvPingjia:
                viewpager.setCurrentItem(0);

                break;
            case R.id.tvDongtai:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tvYueta:
                // When loginCheck returns false, booking stops here and nothing is tracked.
                if (loginCheck()) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_YUEWAN, null);
                    OrderCreateNewActivity.openActivity(HomePageActivity.this, godUid);
                }
                break;
        }
    }

    /**
     * State for the single voice clip: the player, the image animating for it, its source and
     * whether prepareAsync has finished. nowVoice "" together with nowVoiceImg null means no clip
     * is loaded.
     */
    private MediaPlayer voicePlayer;
    private ImageView nowVoiceImg;
    private String nowVoice = "";
    private boolean voicePrepared;

    /**
     * Tapping the same clip on the same image pauses or resumes it once prepared, and a tap while
     * it is still preparing is ignored. A different clip or image stops and releases the current
     * player and resets its image. It then prepares a new player asynchronously; onPrepared starts
     * playback and the animation, and onCompletion resets the image.
     */
    @Override
    public void clickVoice(final ImageView voiceImg, TextView textView, final String voice) {
        if (nowVoice.equals(voice) && nowVoiceImg == voiceImg) {
            if (!voicePrepared) {
                return;
            }
            if (!voicePlayer.isPlaying()) {
                voicePlayer.start();
                voiceImg.setBackgroundResource(R.drawable.voice);
                ((AnimationDrawable) voiceImg.getBackground()).start();
            } else {
                voicePlayer.pause();
                if (voiceImg.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) voiceImg.getBackground()).stop();
                    voiceImg.setBackgroundDrawable(null);
                    voiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
        } else {
            if (!nowVoice.equals("") && nowVoiceImg != null && voicePlayer != null) {
                voicePlayer.stop();
                voicePlayer.release();
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
                voicePlayer = null;
            }
            try {
                voicePrepared = false;
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(voice);
                voicePlayer.prepareAsync();
                // MediaPlayer posts its callbacks to the looper of the thread that created it.
                // Listeners attached right after prepareAsync on the main thread are therefore
                // still in place when preparation ends.
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (voiceImg.getBackground() instanceof AnimationDrawable) {
                            ((AnimationDrawable) voiceImg.getBackground()).stop();
                            voiceImg.setBackgroundDrawable(null);
                            voiceImg.setBackgroundResource(R.drawable.voice_normal);
                        }
                    }
                });
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        voicePrepared = true;
                        mediaPlayer.start();
                        voiceImg.setBackgroundResource(R.drawable.voice);
                        ((AnimationDrawable) voiceImg.getBackground()).start();
                    }
                });
                // Recorded only after setup succeeds. The catch clears them so the next tap on the
                // same clip starts from scratch.
                nowVoice = voice;
                nowVoiceImg = voiceImg;
            } catch (IOException e) {
                e.printStackTrace();
                if (voicePlayer != null) {
                    voicePlayer.release();
                    voicePlayer = null;
                }
                nowVoice = "";
                nowVoiceImg = null;
                FendedexAppToast.toast("语音播放失败");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a clip that is playing or still preparing is released. Clearing the state makes the
        // next tap start fresh. A paused player is kept.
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

        // Releases any videos held by JCVideoPlayer when the page leaves the foreground. A failure
        // here is only logged.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A true result from JCVideoPlayer.backPress means the video player took the back press, so
     * the activity stays. An exception is logged and normal back handling follows.
     */
    @Override
    public void onBackPressed() {
        try {
            if (JCVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * EventBus calls this on the main thread because of the registration in onCreate. Every event
     * is treated as a new follow and raises the count by one, for example from 10 to 11, updating
     * the view as well.
     */
    public void onEventMainThread(AttentionEvent event) {
        isAttention = true;
        attentionHomeView.setIsAttention(isAttention);
        attentionCount += 1;
        attentionHomeView.setAttentionCount(attentionCount);
        if (mShareInfo != null) {
            sharePacketView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The popup is anchored to ivMore, and its report action opens DialogReport for godUid. The
     * dialog's sure and cancel callbacks do nothing here.
     */
    private void moreOperation() {
        PopDynamicMore popDynamicMore = new PopDynamicMore(this);
        popDynamicMore.setMoreListener(new PopDynamicMore.PopDynamicMoreListener() {
            @Override
            public void report() {
                DialogReport dialogReport = new DialogReport(HomePageActivity.this, "" + godUid, 2);
                dialogReport.setDialogListener(new DialogReport.dialogListener() {
                    @Override
                    public void sure(String reason) {

                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialogReport.show();
            }
        });
        popDynamicMore.show(ivMore);
    }

    /**
     * Ends the EventBus registration made in onCreate, and releases a paused player, which onPause
     * keeps.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }
    public interface HomePageActivityImp {
        public void setData(HomePageModel model);
    }
}
