/*
 * Shows a player's profile page: a photo banner, counters, a list of skills and comments, and
 * buttons to follow, chat, book or share. On every onResume it requests the page model. That
 * response fills the banner and rebuilds the typed DataItem list that GodPageRecyclerAdapter
 * renders, and on another user's page it then requests the follow status. All requests report back
 * to onProcessData or onException, which tell them apart by request code. The package-private
 * listener classes read and write this activity's fields directly, and the share-packet view
 * appears only once share info and a positive follow status have both arrived.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity2;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.order.OrderCreateActivity;
import cn.fendedex.peiwan.activity.user.adapter.GodPageHeadViewHolder;
import cn.fendedex.peiwan.activity.user.adapter.GodPageRecyclerAdapter;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.GodPageModel;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.SharePacketView;

import com.tencent.stat.StatService;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GodPageActivity extends BaseActivity2 implements View.OnClickListener, GodPageHeadViewHolder.IOnDetailVoiceClickListener, OnTaskResultListener {
    Toolbar mActionBarToolbar;
    ImageButton activity_back_btn;
    TextView activity_title;
    private LinearLayout layout_bottom;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GodPageRecyclerAdapter adapter;
    private TextView txt_fabudongtai;
    private TextView txt_yueta;
    private TextView txt_success_order;
    private FrameLayout frameFocus;
    private AppBarLayout barLayout;
    private TextView txt_fans;
    private ImageView ivFocus;
    private TextView tvChat;
    private GodPageModel god;
    private BGABanner banner;
    private LinearLayout layout_modify_banner;
    ImageView img_share;
    ShareInfo mShareInfo;
    /**
     * True when the page belongs to the logged-in user. It is set once in onCreate and passed to
     * the adapter, and it hides the follow and booking controls.
     */
    private boolean isMine;
    SharePacketView sharePacketView;
    /**
     * Latest follow status from the server. GodPageShareInfoListener also reads it, so the share
     * packet is shown by whichever of the two responses arrives last.
     */
    boolean isFans;
    /**
     * Request codes passed to PeiwanHttpService and matched in onProcessData; they only need to
     * differ from each other.
     */
    private final int FOLLOW_CANCEL = 2342354;
    private final int GET_IS_FANS = 21434235;
    /**
     * Uid of the profile being shown, taken from the intent; it is 0 when the extra is missing.
     */
    private int godUid = 0;
    private final int GET_GOD_PAGE = 23424243;
    /**
     * Rows rendered by the adapter. The list is rebuilt in place on each page response, so the
     * adapter keeps the same list reference.
     */
    private List<DataItem> datas = new ArrayList<>();
    /**
     * Copy of the current banner URLs, shared with the banner delegate, the share action and the
     * banner editor.
     */
    ArrayList<String> datasBanner = new ArrayList<>();
    public static final String UID = "uid";
    /**
     * Starts the page for the given uid, which is stored under the UID extra that onCreate reads
     * back.
     */
    public static void openActivity(Context context, int uid) {
        Intent intent = new Intent(context, GodPageActivity.class);
        intent.putExtra(UID, uid);
        context.startActivity(intent);
    }
    /**
     * Link used by the share button; it stays null when no system data or no SHARE_URL entry is
     * cached.
     */
    public  String shareUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        setContentView(R.layout.activity_god_page);
        this.godUid = getIntent().getIntExtra(UID, 0);
        ivFocus = (ImageView) findViewById(R.id.ivFocus);
        frameFocus = (FrameLayout) findViewById(R.id.frameFocus);
        txt_yueta = (TextView) findViewById(R.id.txt_yueta);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layout_modify_banner = (LinearLayout) findViewById(R.id.layout_modify_banner);
        banner = (BGABanner) findViewById(R.id.banner);
        img_share = (ImageView) findViewById(R.id.img_share);
        activity_back_btn = (ImageButton) findViewById(R.id.activity_back_btn);
        activity_title = (TextView) findViewById(R.id.activity_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txt_success_order = (TextView) findViewById(R.id.txt_success_order);
        barLayout = (AppBarLayout) findViewById(R.id.barLayout);
        txt_fans = (TextView) findViewById(R.id.txt_fans);
        tvChat = (TextView) findViewById(R.id.tvChat);
        tvChat.setOnClickListener(this);
        txt_fabudongtai = (TextView) findViewById(R.id.txt_fabudongtai);
        mActionBarToolbar = (Toolbar) findViewById(R.id.mActionBarToolbar);
        sharePacketView = (SharePacketView) findViewById(R.id.sharePacketView);
        barLayout.addOnOffsetChangedListener(new GodPageAppBarStateListener(this));
        // Viewing your own page shows the post button instead of the follow and booking controls.
        // Only this branch registers the post button's click listener.
        if (godUid == FendedexAppPrefs.getUid()) {
            txt_fabudongtai.setVisibility(View.VISIBLE);
            frameFocus.setVisibility(View.GONE);
            txt_yueta.setVisibility(View.GONE);
            txt_fabudongtai.setOnClickListener(this);
            isMine = true;
        } else {
            txt_fabudongtai.setVisibility(View.GONE);
            frameFocus.setVisibility(View.VISIBLE);
            txt_yueta.setVisibility(View.VISIBLE);
        }
        // Share info is fetched once per creation, while the page data is fetched in onResume.
        getShareInfo();
        txt_yueta.setOnClickListener(this);
        img_share.setOnClickListener(this);
        activity_back_btn.setOnClickListener(this);
        adapter = new GodPageRecyclerAdapter(datas, this, this);
        adapter.setMine(isMine);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The loading indicator stays until the first response or error reaches onProcessData or
        // onException.
        this.showLoading();
        banner.setAdapter(new GodPageBannerAdapter(this));
        banner.setDelegate(new GodPageBannerDelegate(this));
        HashMap<String, String> sysdata=(HashMap<String, String>) FendedexAppPrefs.getSysData();
        if(sysdata!=null){
            shareUrl=sysdata.get("SHARE_URL");
        }
    }

    private void getShareInfo() {
        ShareParam param = new ShareParam();
        param.entry = param.ENTRY_HOMEPAGE;
        HttpUtils.getShareInfo(param, new GodPageShareInfoListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from booking, banner
        // editing or posting.
        getData();
    }

    /**
     * 网络获取数据
     */
    private void getData() {
        UidParam param = new UidParam();
        param.setUid(this.godUid);
        new PeiwanHttpService(this).startPeiwanHead(GET_GOD_PAGE, "HomePage", param, GodPageModel.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player if it is playing or still preparing, so no audio starts after the
        // page is left; a paused, prepared player is kept. Resetting nowVoice makes the next tap
        // build a fresh player.
        if (voicePlayer != null && (voicePlayer.isPlaying() || !voicePrepared)) {
            if (nowVoiceImg != null) {
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            voicePlayer.release();
            voicePlayer = null;
            nowVoiceImg = null;
            nowVoice = "";
        }
        try {
            // Errors from the video library are logged rather than allowed to interrupt pausing.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatService.onPause(this);
    }

    /**
     * Voice playback state: the URL and icon of the current clip, its player, and whether
     * preparation has finished. onVoiceClick, onPause and the player listeners keep these in step.
     */
    private String nowVoice = "";
    private MediaPlayer voicePlayer;
    private ImageView nowVoiceImg;
    private boolean voicePrepared;
    String godName="";
    @Override
    public void onProcessData(int what, Object retobj, Object... obj) throws Exception {
        // Every response ends the loading indicator before it is handled.
        destroyLoading();
        switch (what) {
            case FOLLOW_CANCEL:
                // The follow request toggles the status on the server, so the new status is read
                // back instead of being flipped locally.
                FendedexAppToast.toast((String) retobj);
                showLoading();
                UidParam param = new UidParam();
                param.setUid(this.godUid);
                new PeiwanHttpService(this).startPeiwanHead(GET_IS_FANS, "AttentionGet", param, Boolean.class);
                break;
            case GET_IS_FANS:
                // A selected icon means followed. The click listener is attached only once the
                // first status arrives, so the icon cannot be tapped before the status is known.
                isFans = (Boolean) retobj;
                if (isFans) {
                    ivFocus.setSelected(true);
                    if(mShareInfo!=null){
                        sharePacketView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivFocus.setSelected(false);
                    sharePacketView.setVisibility(View.GONE);
                }
                ivFocus.setOnClickListener(this);
                break;
            case GET_GOD_PAGE:
                god = (GodPageModel) retobj;
                // When the model reports booking switched off, the booking button is relabelled
                // and disabled.
                if (god != null && !god.isOnOff()) {
                    txt_yueta.setText("暂停接单");
                    txt_yueta.setEnabled(false);
                }
                // Follow status is only needed for someone else's page.
                if (!isMine) {
                    UidParam param2 = new UidParam();
                    param2.setUid(this.godUid);
                    new PeiwanHttpService(this).startPeiwanHead(GET_IS_FANS, "AttentionGet", param2, Boolean.class);
                }
                // Rows are cleared even when the model is null, which leaves an empty list.
                datas.clear();
                if (god != null) {
                    godName = god.getNickName();
                    setBannerItem(god);
                    DataItem godItem = new DataItem();
                    // Row types: 1 is the header, 2 is one row per skill with the final one
                    // flagged as last, 3 is the comment title, 4 is one row per comment, and 5 is
                    // the no-comments placeholder.
                    godItem.setType(1);
                    godItem.setData(god);
                    datas.add(godItem);
                    if (god.getGameConfigs() != null && god.getGameConfigs().size() > 0) {
                        for (Game game : god.getGameConfigs()) {//技能
                            DataItem gameItem = new DataItem();
                            gameItem.setType(2);
                            gameItem.setData(game);
                            // Flags the final skill row so the adapter can style it.
                            if (god.getGameConfigs().indexOf(game) == god.getGameConfigs().size() - 1) {
                                gameItem.setLast(true);
                            }
                            datas.add(gameItem);
                        }
                    }
                    if (god.getComments() != null && god.getComments().size() > 0) {
                        DataItem commentTitileItem = new DataItem();//评论
                        commentTitileItem.setType(3);
                        commentTitileItem.setData(god);
                        datas.add(commentTitileItem);
                        for (Comment comment : god.getComments()) {//评论
                            DataItem commentItem = new DataItem();
                            commentItem.setType(4);
                            commentItem.setData(comment);
                            datas.add(commentItem);
                        }
                        // Ten or more comments add one extra type-4 row with null data, carrying
                        // the player's uid in pos. Example: 3 skills and 12 comments give 1 + 3 +
                        // 1 + 12 + 1 = 18 rows.
                        if (god.getComments().size() >= 10) {
                            DataItem commentItem = new DataItem();
                            commentItem.setType(4);
                            commentItem.setData(null);
                            commentItem.setPos(god.getUid());
                            datas.add(commentItem);
                        }
                    } else {
                        DataItem comment = new DataItem();
                        comment.setType(5);
                        datas.add(comment);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fills the banner, the counters and the banner-edit control from the model. datasBanner is
     * refilled first, so taps on banner items see the new URLs.
     */
    private void setBannerItem(GodPageModel god) {
        datasBanner.clear();
        List<String> list = god.getBanners();
        if (list != null && list.size() > 0) {
            datasBanner.addAll(list);
            // A single image disables auto-scrolling.
            if (list.size() == 1) {
                banner.setAutoPlayAble(false);
            }
            banner.setData(R.layout.banner_home_page, list, null);
        } else {
            // Without banners, a default background is shown instead.
            findViewById(R.id.framelayout).setBackgroundResource(R.drawable.default_bannerhome);
        }
        txt_success_order.setText("接单数" + god.getOrderCount());
        txt_fans.setText("关注数" + god.getAttentionCount());

        // Only the owner may edit the banner.
        if (FendedexAppPrefs.getUid() == god.getUid()) {
            layout_modify_banner.setVisibility(View.VISIBLE);
            layout_modify_banner.setOnClickListener(new GodPageModifyBannerClickListener(this));
        } else {
            layout_modify_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onException(int what, Exception e, Object... obj) {
        FendedexAppToast.toast(e.getMessage());
        destroyLoading();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back_btn:
                finish();
                break;
            case R.id.img_share:
                // Without a configured share URL, sharing shows an error toast. Otherwise the
                // first banner image, or an empty string when there is none, is used as the share
                // picture.
                if(TextUtils.isEmpty(shareUrl)){
                    FendedexAppToast.toast("app出现点小问题...");
                }else{
                    Utils.share(this,datasBanner.size()>0?datasBanner.get(0):"", "小八电竞", "加入小八电竞，大神萌妹陪你玩", shareUrl);
                }
                break;
            case R.id.ivFocus:
                // loginCheck gates both following and booking.
                if (loginCheck()) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_ATTENTION, null);
                    UidParam param = new UidParam();
                    param.setUid(this.godUid);
                    new PeiwanHttpService(this).startPeiwanHead(FOLLOW_CANCEL, "AttentionAddOrDelete", param, String.class);
                }
                break;
            case R.id.tvChat:
                // Chat needs the loaded model for the peer's uid and nickname.
                if (god != null) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_CHAT, null);
                    RongyunUtils.openPrivateChat(this, god.getUid() + "", god.getNickName());
                } else {
                    FendedexAppToast.toast("数据错误...");
                }
                break;
            case R.id.txt_fabudongtai:
                ModifyDongtaiActivity.openActivity(this, "");
                break;
            case R.id.txt_yueta:
                if (loginCheck()) {
                    MtaUtils.statisticsEvent(this, MtaUtils.EVENT_PAGE_YUEWAN, null);
                    OrderCreateActivity.openActivity(GodPageActivity.this, godUid);
                }
                break;
        }
    }

    /**
     * 试听语音
     */
    @Override
    public void onVoiceClick(String url, ImageView imgView, TextView txtTime) {
        // Tapping the clip already loaded into this icon toggles playback; the tap is ignored
        // until preparation completes.
        if (nowVoice.equals(url) && nowVoiceImg == imgView) {//同一条语音：切换播放/暂停
            if (!voicePrepared) {
                return;
            }
            // After a clip finishes, the player stays prepared but not playing, so a second tap
            // replays it from here.
            if (!voicePlayer.isPlaying()) {
                voicePlayer.start();
                imgView.setBackgroundResource(R.drawable.voice);
                ((AnimationDrawable) imgView.getBackground()).start();
            } else {
                voicePlayer.pause();
                if (imgView.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) imgView.getBackground()).stop();
                    imgView.setBackgroundDrawable(null);
                    imgView.setBackgroundResource(R.drawable.voice_normal);
                }
            }
        } else {
            // A different clip first stops and releases the previous player and resets that clip's
            // icon.
            if (!nowVoice.equals("") && nowVoiceImg != null && voicePlayer != null) {
                voicePlayer.stop();
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
                voicePlayer.release();
                voicePlayer = null;
            }
            try {
                // Playback starts asynchronously. voicePrepared stays false until onPrepared, and
                // the override sets it before the base listener starts playback and the animation.
                voicePrepared = false;
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(url);
                voicePlayer.prepareAsync();
                voicePlayer.setOnCompletionListener(new GodPageVoiceCompletionListener(this,imgView));
                voicePlayer.setOnPreparedListener(new GodPageVoicePreparedListener(this,txtTime,imgView) {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        voicePrepared = true;
                        super.onPrepared(mp);
                    }
                });
                // These are recorded only after setup succeeds.
                nowVoice = url;
                nowVoiceImg = imgView;
            } catch (IOException e) {
                // If setDataSource fails, the new player is discarded and the state is cleared, so
                // the next tap starts over.
                e.printStackTrace();
                voicePlayer.release();
                voicePlayer = null;
                nowVoice = "";
                nowVoiceImg = null;
                FendedexAppToast.toast("语音播放失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player that onPause kept, such as a paused one.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Lets the video player take the back press first; the activity goes back only when
            // the player reports it did not handle it.
            if (JCVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }
}
