/*
 * Puts a voice icon back to its idle image when its clip finishes playing.
 */
package cn.fendedex.peiwan.activity.user;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import cn.fendedex.peiwan.R;

class GodPageVoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    private GodPageActivity activity;
    private ImageView imageView;
    GodPageVoiceCompletionListener(GodPageActivity activity,ImageView imageView){
        this.activity=activity;
        this.imageView=imageView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The background is stopped and swapped only if it is still the animation. The player is
        // not released, so the activity can replay the clip.
        if (imageView.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getBackground()).stop();
            imageView.setBackgroundDrawable(null);
            imageView.setBackgroundResource(R.drawable.voice_normal);
        }
    }
}
