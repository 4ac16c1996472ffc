/*
 * Plays a voice clip from a URL and shows its length, switching between playing and paused on each
 * tap of the view. The MediaPlayer is created on the first tap and prepared asynchronously. Its
 * prepared callback starts playback and sets mPrepared, which later taps need before they can
 * resume. The icon's background shows the animated drawable while playing and the static one
 * otherwise. pause keeps the player for later, while destory releases it and clears the icon
 * reference.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.IOException;

public class VoiceView extends FrameLayout {

    private String mVoiceUrl;

    private MediaPlayer voicePlayer;

    /**
     * True once the current player has finished preparing; a tap while it is still preparing
     * neither starts nor pauses anything.
     */
    private boolean mPrepared;

    @Bind(R.id.ivVoiceAnimation)
    ImageView ivVoiceAnimation;

    @Bind(R.id.tvVoiceTime)
    TextView tvVoiceTime;

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View v = View.inflate(getContext(), R.layout.voice_view, this);
        // Binding after inflation fills ivVoiceAnimation and tvVoiceTime from the inflated layout;
        // setData and playOrPause then use them without null checks.
        ButterKnife.bind(this, v);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
    }

    public void setData(String url, int time) {
        mVoiceUrl = url;
        // The duration is passed as the argument of the seconds string resource, so a time of 12
        // fills that resource's placeholder with 12.
        tvVoiceTime.setText(getResources().getString(R.string.seconds, time));
    }

    /**
     * Chooses by state: a missing URL shows a toast, a missing player is created and prepared, a
     * playing player is paused, and a prepared idle player is started again.
     */
    final void playOrPause() {
        if(mVoiceUrl == null){
            FendedexAppToast.toast("语音链接不存在");
        } else if (voicePlayer == null) {

            try {
                voicePlayer = new MediaPlayer();
                mPrepared = false;
                voicePlayer.setDataSource(mVoiceUrl);
                voicePlayer.prepareAsync();

                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The type check avoids a failed cast when the background is already the
                        // static drawable.
                        if(ivVoiceAnimation.getBackground() instanceof AnimationDrawable) {
                            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
                            animationDrawable.stop();
                            ivVoiceAnimation.setBackgroundDrawable(null);
                            ivVoiceAnimation.setBackgroundResource(R.drawable.voice_normal);
                        }
                    }
                });

                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPrepared = true;
                        mp.start();
                        ivVoiceAnimation.setBackgroundResource(R.drawable.voice);
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
                        animationDrawable.start();
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                voicePlayer.release();
                voicePlayer = null;
                FendedexAppToast.toast("语音播放失败");
            }
        } else if (voicePlayer.isPlaying()) {
            voicePlayer.pause();
            if(ivVoiceAnimation.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
                animationDrawable.stop();
                ivVoiceAnimation.setBackgroundDrawable(null);
                ivVoiceAnimation.setBackgroundResource(R.drawable.voice_normal);
            }
        } else if (mPrepared) {
            voicePlayer.start();
            ivVoiceAnimation.setBackgroundResource(R.drawable.voice);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * Pauses the player without discarding it, and puts back the static icon.
     */
    public void pause(){
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
        if (ivVoiceAnimation != null && ivVoiceAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
            animationDrawable.stop();
            ivVoiceAnimation.setBackgroundDrawable(null);
            ivVoiceAnimation.setBackgroundResource(R.drawable.voice_normal);
        }
    }

    public void destory() {
        // Stop runs only during playback, and release follows in any case. Unlike pause, the
        // background is left empty rather than reset to the static icon.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
        if (ivVoiceAnimation != null && ivVoiceAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
            animationDrawable.stop();
            ivVoiceAnimation.setBackgroundDrawable(null);
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        voicePlayer = null;
        ivVoiceAnimation= null;
    }
}
