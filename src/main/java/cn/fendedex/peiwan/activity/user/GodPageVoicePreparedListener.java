/*
 * Once a voice clip is prepared, writes its length in whole seconds to the label, then starts
 * playback and the icon animation.
 */
package cn.fendedex.peiwan.activity.user;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

class GodPageVoicePreparedListener implements MediaPlayer.OnPreparedListener {
    private GodPageActivity activity;
    private TextView textView;
    private ImageView imageView;
    GodPageVoicePreparedListener(GodPageActivity activity,TextView textView,ImageView imageView){
        this.textView=textView;
        this.imageView=imageView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Integer division truncates, so a 4500 ms clip shows 4'.
        textView.setText((mp.getDuration()) / 1000 + "'");
        mp.start();
        imageView.setBackgroundResource(R.drawable.voice);
        ((AnimationDrawable) imageView.getBackground()).start();
    }
}
