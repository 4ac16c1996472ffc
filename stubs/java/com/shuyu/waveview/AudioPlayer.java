// Replaces waveview's AudioPlayer: plays a file or URL through MediaPlayer and reports to the handler
// (what 2 = playing, 0 = finished, -28 = error). Plain stand-in.
package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

public class AudioPlayer {

    private static final int HANDLER_PREPARED = 2;
    private static final int HANDLER_COMPLETE = 0;
    private static final int HANDLER_ERROR = -28;

    private final Handler mHandler;
    private MediaPlayer mMediaPlayer;

    public AudioPlayer(Context context, Handler handler) {
        mHandler = handler;
    }

    public void playUrl(String url) {
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mHandler.sendEmptyMessage(HANDLER_PREPARED);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                mHandler.sendEmptyMessage(HANDLER_COMPLETE);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                mHandler.sendEmptyMessage(HANDLER_ERROR);
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            mHandler.sendEmptyMessage(HANDLER_ERROR);
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
