/*
 * Shows a RongCloud chat with one target. onCreate reads title and targetId from the launching
 * intent's data URI and the user's own uid from prefs. It then calls isPushMessage, which checks
 * the stored IM token and either reconnects RongIM or goes straight to getCanSend, sendWelcome and
 * attentionView.setData, in that order. playVoice keeps one MediaPlayer together with the URL and
 * ImageView it plays, swapping between a static and an animated voice icon, and onPause stops and
 * frees that player. targetId and userId must be set before isPushMessage, because its callbacks
 * and sendWelcome read them.
 */
package cn.fendedex.peiwan.rongyunsdk.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.WelcomeParam;
import cn.fendedex.peiwan.rongyunsdk.fragment.MyConversationFragment;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.AttentionView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;

public class ConversationActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.relaBg)
    RelativeLayout relaBg;
    /**
     * Hidden by isPushMessage when the URI path contains "/conversation/system", which removes the
     * RongCloud extension panel for that conversation.
     */
    @Bind(R.id.rc_extension)
    RongExtension mRongExtension;
    @Bind(R.id.attentionView)
    AttentionView attentionView;

    private MyConversationFragment conversationFragment;

    /**
     * voicePlayer, mvoiceUrl and mivVoice together describe the single clip currently loaded.
     * playVoice compares against the last two, and onPause resets all three.
     */
    private MediaPlayer voicePlayer;
    private String mvoiceUrl;
    ImageView mivVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        // getData() must be non-null: the activity has to be started with a URI that carries title
        // and targetId query parameters, or this line throws before the null checks in
        // isPushMessage are reached.
        String titile = getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
        // The user's own uid as a string, which sendWelcome later sends as WelcomeParam.id.
        userId = FendedexAppPrefs.getUid()+"";
        // For target "1" only the background changes; whether the extension is hidden is decided
        // separately from the URI path.
        if ("1".equals(targetId)) {//系统消息
            relaBg.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        }
        isPushMessage(savedInstanceState);
        Log.v("tag", "targetId:" + targetId);
        tvTitle.setText(titile);

        getSupportFragmentManager().findFragmentById(R.id.conversation);
        PwApplication.canSend = true;//可以消息进入，意味着可以发送消息
    }

    private String token;
    String targetId;//对方的id
    private String userId;//自己的uid

    private void isPushMessage(Bundle savedInstanceState) {
        token = FendedexAppPrefs.getIM_Token();
        // Without an IM token nothing below can run, so the screen triggers
        // LoginUtils.loginToken() and closes.
        if (TextUtils.isEmpty(token)) {
            FendedexAppToast.toast("登录失效");
            LoginUtils.loginToken();
            finish();
        } else {
            Intent intent = getIntent();
            Uri intentData = null;
            // isSystem starts true and becomes false only when the path contains
            // "/conversation/system", and a false value hides the extension. For example,
            // "/conversation/system" hides it and "/conversation/private" keeps it.
            boolean isSystem = true;
            if (intent != null) {
                intentData = getIntent().getData();
            }
            if (intentData != null) {
                String path = intentData.getPath();
                if (!TextUtils.isEmpty(path) && path.contains("/conversation/system")) {//系统消息
                    isSystem = false;
                }
            }
            if (!isSystem) {
                mRongExtension.setVisibility(View.GONE);
            }
            String key = null;
            if (intentData != null) {
                key = intentData.getQueryParameter("isFromPush");
            }
            //push或通知过来
            boolean isFromPush = false;
            boolean isFromNotification = false;
            if (key != null && key.equals("true")) {//是点击通知进入
                isFromPush = true;
            }
            if (key != null && key.equals("false")) {
                isFromNotification = true;
            }
            //需要重新连接融云的情况
            if (isFromPush || (isFromNotification && RongIMClient.getInstance().getCurrentConnectionStatus().
                    equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED))
                    ||
                    (savedInstanceState != null && !RongIMClient.getInstance().getCurrentConnectionStatus().
                            equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED))) {
                // Reached in three cases: isFromPush=true; isFromPush=false with the client
                // DISCONNECTED; or a recreated activity whose client is not CONNECTED. For
                // example, a first open with no isFromPush parameter never reconnects here.
                Log.v("tag", "要重新连接融云");
                showLoading();
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        destroyLoading();
                        FendedexAppToast.toast("登录失效");
                        LoginUtils.loginToken();
                        finish();
                    }

                    //连接融云成功
                    @Override
                    public void onSuccess(String userid) {
                        destroyLoading();
                        Log.v("tag", "onSuccess");
                        // The same three steps as the no-reconnect branch, run only after the
                        // connection succeeds.
                        getCanSend();
                        sendWelcome();
                        attentionView.setData(targetId);
                    }

                    //连接融云失败
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        destroyLoading();
                        FendedexAppToast.toast("登录失败");
                        LoginUtils.loginToken();
                        finish();
                    }
                });
            } else {
                Log.v("tag", "不需要重新连接");
                getCanSend();
                sendWelcome();
                attentionView.setData(targetId);
            }
        }
    }

    final void getCanSend() {
    }

    /**
     * Only targetId "0" or "10" maps to a server function name, and any other target sends
     * nothing. With a name and a non-empty token, it posts the user's own uid through
     * startPeiwanHead, expecting a String. The listener bodies do nothing with the result or with
     * an exception.
     */
    final void sendWelcome() {
        String signalrFunction = null;
        if ("0".equals(targetId)) {//客服
            signalrFunction = "WelcomeClient";
        } else if ("10".equals(targetId)) {//大神推荐
            signalrFunction = "WelcomeRecommend";
        }
        if (!TextUtils.isEmpty(signalrFunction)) {
            if (TextUtils.isEmpty(token)) {
            } else {
                WelcomeParam welcomeParam = new WelcomeParam();
                welcomeParam.id = userId;
                PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener() {
                    @Override
                    public void onProcessData(int requestType, Object result, Object... loadingTag) throws Exception {

                    }

                    @Override
                    public void onException(int requestType, Exception e, Object... loadingTag) {

                    }
                });
                peiwanHttpService.startPeiwanHead(signalrFunction, welcomeParam, String.class);
            }
        }
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * An empty URL only shows a failure toast. The same URL in the same ImageView toggles pause
     * and resume on the existing player. Anything else releases the old player and prepares a new
     * one asynchronously, which starts playing and animating once it is ready.
     */
    public void playVoice(String voiceUrl, ImageView ivVoice) {
        if (TextUtils.isEmpty(voiceUrl)) {
            FendedexAppToast.toast("播放失败");
            return;
        }

        // The view is compared by reference, so the same URL tapped in a different ImageView
        // counts as a new clip and restarts from the beginning.
        if (voiceUrl.equals(mvoiceUrl) && ivVoice == mivVoice) {
            //当前播放的语音被当做暂停或开始
            if (voicePlayer.isPlaying()) {
                voicePlayer.pause();
                if (mivVoice.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) mivVoice.getBackground()).stop();
                    mivVoice.setBackgroundDrawable(null);
                }
                mivVoice.setBackgroundResource(R.drawable.voice_normal);
            } else {
                voicePlayer.start();
                mivVoice.setBackgroundResource(R.drawable.voice);
                // R.drawable.voice must inflate to an AnimationDrawable, or this cast throws
                // ClassCastException; the same holds in onPrepared.
                AnimationDrawable ad = (AnimationDrawable) mivVoice.getBackground();
                ad.start();
            }
        } else {
            // Only a clip that is still playing needs its icon reset; a paused one already shows
            // voice_normal from the pause branch.
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
                if (mivVoice.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) mivVoice.getBackground()).stop();
                    mivVoice.setBackgroundDrawable(null);
                    mivVoice.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            try {
                // The old player is released whether it was playing, paused or finished, so the
                // field never holds more than one MediaPlayer.
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                voicePlayer = new MediaPlayer();
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mivVoice.getBackground() instanceof AnimationDrawable) {
                            ((AnimationDrawable) mivVoice.getBackground()).stop();
                            mivVoice.setBackgroundDrawable(null);
                            mivVoice.setBackgroundResource(R.drawable.voice_normal);
                        }
                    }
                });
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // prepareAsync returns before the source is ready, so playback and the
                        // animation start here instead of after that call.
                        mp.start();
                        mivVoice.setBackgroundResource(R.drawable.voice);
                        AnimationDrawable ad = (AnimationDrawable) mivVoice.getBackground();
                        ad.start();
                    }
                });
                voicePlayer.setDataSource(voiceUrl);
                voicePlayer.prepareAsync();
                mvoiceUrl = voiceUrl;
                mivVoice = ivVoice;
            } catch (IOException e) {
                // Clearing the URL makes the next tap on it take the new-clip path, instead of
                // toggling a player that never loaded a source.
                mvoiceUrl = null;
                e.printStackTrace();
                FendedexAppToast.toast("播放失败");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and frees the player. mvoiceUrl becomes "" instead of null,
        // which still fails the equals test in playVoice, so the next tap creates a fresh player.
        if (voicePlayer != null) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stop();
                if (!TextUtils.isEmpty(mvoiceUrl) && mivVoice != null) {
                    if (mivVoice.getBackground() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mivVoice.getBackground()).stop();
                        mivVoice.setBackgroundDrawable(null);
                    }
                    mivVoice.setBackgroundResource(R.drawable.voice_normal);
                }
            }
            voicePlayer.release();
            voicePlayer = null;
            mivVoice = null;
            mvoiceUrl = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked after super.onDestroy(); when BaseActivity.listActivity has no entries,
        // MainActivity is opened from this context.
        if (BaseActivity.listActivity.size() <= 0) {
            MainActivity.openActivity(this);
        }
    }
}
