/*
 * Records a voice clip while a button is held, plays it back with a seconds countdown, and uploads
 * it through OssUtil before sending its object key and length to the server.
 * showRecordingDialog(hasVoice) switches the screen between a recording mode and a playback mode
 * with re-record and done buttons, and each later step returns to it. Pressing starts startVoice,
 * releasing calls stopVoice, which after a short delay switches to playback. Done releases the
 * player and calls uploadVoice, and the server result finishes the activity. The two modes share
 * voiceUrl, recordSeconds, the player, the recorder and two Handlers on the main thread.
 */
package cn.fendedex.peiwan.activity.user;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.File;
import java.util.UUID;

public class ModifyVoiceActivity extends BaseActivity implements OnTaskResultListener {

    /**
     * Request code for the update call; onProcessData matches it to know that the voice update has
     * finished.
     */
    private final int UPDATE_VOICE = 235352;

    /**
     * Intent extra key for the current voice URL; a missing extra means there is no voice yet and
     * the screen opens in recording mode.
     */
    public static final String VOICE_URL = "voice";

    TextView dialog_txt_time; //时间

    private TextView dialog_txt_reload, dialog_txt_done; // 重录///确定

    ImageView dialog_img_play_pause; // 播放、暂停

    private ImageView dialog_img_recording; //录音

    boolean isPlaying = false; // 是否正在播放音乐

    /**
     * voiceUrl is what the player and the upload use: first the incoming URL, then the local .amr
     * path of a new take, then the object key after upload. alivoice keeps the incoming value so
     * uploadVoice can tell whether anything changed.
     */
    String voiceUrl = "", alivoice = "";

    MediaPlayer voicePlayer;

    int playingTime = 0;

    /**
     * Delay before the next countdown tick: normally 1000, shorter after a pause so the
     * interrupted second is finished first.
     */
    long sendTime = 1000;
    long overTime = 0;
    long startTime = 0;

    /**
     * Clip length in whole seconds, set in onPrepared; playingTime is reset to it after playback
     * ends or on re-record.
     */
    int voicePlayTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_voice);
        setTitle("录制声音");

        alivoice = getIntent().getStringExtra(VOICE_URL);
        // A null extra becomes "" so the equals checks here and in uploadVoice need no null guard.
        if (alivoice == null)
            alivoice = "";
        voiceUrl = alivoice;
        initView();
    }

    private void initView() {
        dialog_txt_time = (TextView) this.findViewById(R.id.txt_time);
        dialog_txt_reload = (TextView) this.findViewById(R.id.txt_reload);
        dialog_txt_done = (TextView) this.findViewById(R.id.txt_done);
        dialog_img_play_pause = (ImageView) this.findViewById(R.id.img_play_pause);
        dialog_img_recording = (ImageView) this.findViewById(R.id.img_recording);
        // Recordings go in a record folder under the app's private files directory; startVoice
        // creates it when missing.
        path = getFilesDir().getAbsolutePath() + "/record/";

        if (voiceUrl != null && !voiceUrl.equals("")) {
            showRecordingDialog(true);
        } else {
            showRecordingDialog(false);
        }
    }

    /**
     * Decrements first, then shows the value, so 10 seconds left displays "00:09" after the first
     * tick. At 0 it keeps reposting without counting, holding "00:00" until removeCallbacks stops
     * it.
     */
    Runnable runnablePlayer = new Runnable() {
        @Override
        public void run() {
            if (playingTime > 0) {
                playingTime--;
                sendTime = 1000;
            }

            String playTimeStr = playingTime > 9 ? "" + playingTime : "0" + playingTime;
            dialog_txt_time.setText("00:" + playTimeStr);
            handlerPlayer.postDelayed(this, sendTime);
        }
    };

    /**
     * Rebinds every listener on each call. The playback branch creates a player only when none
     * exists and prepares it from voiceUrl.
     */
    final void showRecordingDialog(boolean hasVoice) {
        if (hasVoice) {
            dialog_img_play_pause.setVisibility(View.VISIBLE);
            dialog_img_play_pause.setImageResource(R.drawable.play_voice);

            dialog_img_recording.setVisibility(View.GONE);

            if (voicePlayer == null) {
                voicePlayer = new MediaPlayer();
            }

            initMediaPlayer();

            dialog_txt_reload.setVisibility(View.VISIBLE);
            dialog_txt_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-record releases the player, rewinds the countdown and cancels ticks
                    // before switching modes; voiceUrl is replaced at the next startVoice.
                    if (voicePlayer != null)
                        voicePlayer.release();

                    voicePlayer = null;

                    isPlaying = false;
                    playingTime = voicePlayTime;
                    handlerPlayer.removeCallbacks(runnablePlayer);
                    showRecordingDialog(false);
                }
            });

            dialog_txt_done.setVisibility(View.VISIBLE);
            dialog_txt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops playback and ticks before the upload starts, so no callback touches
                    // the released player.
                    if (voicePlayer != null)
                        voicePlayer.release();

                    voicePlayer = null;

                    isPlaying = false;
                    handlerPlayer.removeCallbacks(runnablePlayer);
                    uploadVoice();
                }
            });

            dialog_img_play_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tick waits sendTime, so a resumed countdown continues the partial
                    // second instead of restarting it.
                    isPlaying = !isPlaying;
                    if (isPlaying) {
                        dialog_img_play_pause.setImageResource(R.drawable.play_voice);
                        voicePlayer.start();
                        startTime = System.currentTimeMillis();
                        handlerPlayer.postDelayed(runnablePlayer, sendTime);
                    } else {
                        dialog_img_play_pause.setImageResource(R.drawable.pause_voice);
                        voicePlayer.pause();
                        // Elapsed time since the last resume; for 2300 ms, 2300 % 1000 = 300, so
                        // sendTime becomes 700 and the next tick completes that second.
                        overTime = System.currentTimeMillis() - startTime;
                        sendTime = 1000 - overTime % 1000;
                        handlerPlayer.removeCallbacks(runnablePlayer);
                    }
                }
            });

        } else {
            dialog_txt_time.setText("00:00");
            dialog_txt_reload.setVisibility(View.GONE);
            dialog_txt_done.setVisibility(View.GONE);

            dialog_img_play_pause.setVisibility(View.GONE);
            dialog_img_recording.setVisibility(View.VISIBLE);

            // Returning true consumes the whole gesture, so the later UP and CANCEL events also
            // reach this listener and end the take.
            dialog_img_recording.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // 按下语音录制按钮时
                        case MotionEvent.ACTION_DOWN:
                            // Recorder setup throws when the microphone can't be used, and the
                            // screen closes with a permission hint.
                            try {
                                startVoice();
                            } catch (Exception e) {
                                FendedexAppToast.toast("请开启录音权限");
                                ModifyVoiceActivity.this.finish();
                            }
                            break;
                        // 松开手指时
                        case MotionEvent.ACTION_UP:
                            stopVoice();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            stopVoice();
                            break;
                    }
                    return true;
                }
            });
        }
    }

    // 初始化MediaPlayer
    private void initMediaPlayer() {
        try {
            voicePlayer.setDataSource(voiceUrl);
            // Asynchronous prepare keeps a remote URL from blocking the UI thread; the duration is
            // only known in onPrepared.
            voicePlayer.prepareAsync();
            voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    isPlaying = false;
                    // The finished player is released, and showRecordingDialog(true) builds a
                    // fresh one so the clip can be played again.
                    voicePlayer.release();
                    voicePlayer = null;
                    playingTime = voicePlayTime;
                    handlerPlayer.removeCallbacks(runnablePlayer);
                    showRecordingDialog(true);
                }
            });
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // getDuration is in milliseconds and is truncated: 8400 ms gives 8 and shows
                    // "00:08".
                    voicePlayTime = voicePlayer.getDuration() / 1000;
                    playingTime = voicePlayTime;

                    String playTimeStr = voicePlayTime > 9 ? "" + voicePlayTime : "0" + voicePlayTime;
                    dialog_txt_time.setText("00:" + playTimeStr);
                }
            });

        } catch (Exception ex) {
            // Any failure in setting the source or preparing shows a placeholder time.
            dialog_txt_time.setText("-- : --");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            // Pausing through performClick runs the same toggle, so isPlaying, sendTime and the
            // countdown stay in step.
            dialog_img_play_pause.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        // Both tick Runnables are removed before releasing player and recorder, so no pending tick
        // runs against released objects.
        handlerPlayer.removeCallbacks(runnablePlayer);
        handlerRecorder.removeCallbacks(runnableRecorder);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }

    MediaRecorder mRecorder;

    private String path = "";
    Handler handlerPlayer = new Handler();

    int recordSeconds = 0;

    /**
     * 15-second limit; the recorder's own cap is 15 × 1000 + 800 = 15800 ms, and the tick stops
     * the take at its 16th run.
     */
    int maxRecordSeconds = 15;
    Handler handlerRecorder = new Handler();

    /**
     * First runs 1200 ms after start, then every 1000 ms, showing 1 to 15 seconds; the 16th run
     * calls stopVoice. A hold therefore needs about 3.2 s to reach the 3-second minimum.
     */
    Runnable runnableRecorder = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (recordSeconds <= maxRecordSeconds) {
                dialog_txt_time.setText(recordSeconds > 9 ? "00:" + recordSeconds : "00:0" + recordSeconds);
                handlerRecorder.postDelayed(runnableRecorder, 1000);
            } else {
                stopVoice();
            }
        }
    };

    final void startVoice() throws Exception {
        recordSeconds = 0;
        // Each take gets a new UUID file name, so a re-record never writes over the previous file.
        voiceUrl = path + UUID.randomUUID().toString() + ".amr";

        File file = new File(voiceUrl);
        File parent = file.getParentFile();
        // If the folder can't be created, no recorder is started and no tick is posted.
        if (parent.exists() || parent.mkdirs()) {
            // 开始录音
            mRecorder = new MediaRecorder();
            // 设置麦克风
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置默认输出格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            // 设置输出文件
            mRecorder.setOutputFile(voiceUrl);
            // 设置默认音频编码
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            // 设置最大时间
            mRecorder.setMaxDuration(maxRecordSeconds * 1000 + 800);
            // The source, format, file and encoder must all be set before prepare, and prepare
            // must come before start.
            mRecorder.prepare();
            mRecorder.start();

            // 延时开始计时
            handlerRecorder.postDelayed(runnableRecorder, 1200);
        }
    }

    final void stopVoice() {
        // Cancelling the tick first freezes recordSeconds at the value that the delayed check
        // below reads.
        handlerRecorder.removeCallbacks(runnableRecorder);

        // 延时停止录音
        Handler h = new Handler();
        // Stopping runs 200 ms after release, so the last moment of speech is still captured. stop()
        // throws when no audio has arrived: after a brief tap that take counts as too short, after a
        // longer one the screen closes with a permission hint.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mRecorder != null) {
                        mRecorder.stop();
                        mRecorder.release();
                        mRecorder = null;

                        // The minimum length is judged by the tick count, not by the recorder's
                        // own time.
                        if (recordSeconds < 3) {
                            FendedexAppToast.toast("录音最短3秒");
                            showRecordingDialog(false);
                        } else {
                            showRecordingDialog(true);
                        }
                    }
                } catch (Exception ex) {
                    if (recordSeconds < 3) {
                        mRecorder.release();
                        mRecorder = null;
                        FendedexAppToast.toast("录音最短3秒");
                        showRecordingDialog(false);
                    } else {
                        FendedexAppToast.toast("请开启录音权限");
                        ModifyVoiceActivity.this.finish();
                    }
                }
            }
        }, 200);
    }

    final void uploadVoice() {
        // If the voice is still the incoming URL, nothing new was recorded, so the screen closes
        // without an upload.
        if (alivoice.equals(voiceUrl)) {
            finish();
        } else {
            showLoading("正在上传录音文件");
            OssUtil.uploadUserVoice(voiceUrl,
                    new OssUtil.OssUploadCallback() {

                        @Override
                        public void onSuccess(String objectKey) {
                            destroyLoading();

                            // The upload dialog is replaced by a plain loading dialog for the
                            // server call.
                            showLoading();
                            voiceUrl = objectKey;
                            UpdatePageParam param = new UpdatePageParam();
                            param.setVoice(objectKey);
                            // The length sent is the tick count of the latest take, not the
                            // player's duration.
                            param.setVoiceLength(recordSeconds);
                            // The result returns to this activity through OnTaskResultListener,
                            // tagged with UPDATE_VOICE.
                            new PeiwanHttpService(ModifyVoiceActivity.this).startPeiwanHead(UPDATE_VOICE, "UserUpdate", param,
                                    String.class);
                        }

                        @Override
                        public void onFailure(String message) {
                            destroyLoading();
                            FendedexAppToast.toast(message);
                            // done released the player: a new one plays the clip again
                            showRecordingDialog(true);
                        }

                        @Override
                        public void onProcess(int progress) {
                        }
                    });
        }
    }

    @Override
    public void onProcessData(int what, Object outObj, Object... inputParams) throws Exception {
        // Every result closes the loading dialog, but only UPDATE_VOICE finishes the screen.
        destroyLoading();
        switch (what) {
            case UPDATE_VOICE:
                finish();
        }
    }

    @Override
    public void onException(int what, Exception ex, Object... inputParams) {
        // A failed update shows the error and closes the screen, so the user must reopen it to try
        // again.
        FendedexAppToast.toast(ex.getMessage());
        destroyLoading();
        finish();
    }

}
