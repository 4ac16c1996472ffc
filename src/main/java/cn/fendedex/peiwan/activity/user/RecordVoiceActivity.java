/*
 * Lets the user hold a button to record a short voice clip to an MP3 file, play it back, and
 * upload it as a profile voice. Holding ivRecord starts MP3Recorder and a timer Handler that ticks
 * about once a second, updating tvTime and ending the take after maxSeconds; releasing the button
 * ends it early. A take of at least 3 seconds swaps the record button for reload, done and play
 * controls. Done uploads the file through OssUtil, then sends the returned URL and length in a
 * UserUpdate request, whose result arrives through the OnTaskResultListener callbacks. The touch,
 * click, timer and player handlers all share the recording, playing and filePath fields.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.czt.mp3recorder.MP3Recorder;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class RecordVoiceActivity extends BaseActivity implements OnTaskResultListener {

    @Bind(R.id.ivRecord)
    ImageView ivRecord;
    @Bind(R.id.tvReload)
    TextView tvReload;
    @Bind(R.id.tvDone)
    TextView tvDone;
    @Bind(R.id.ivPlayOrPause)
    ImageView ivPlayOrPause;
    @Bind(R.id.tvTime)
    TextView tvTime;

    /**
     * Controls whether a release or onPause should stop the recorder, and whether the timer keeps
     * rescheduling itself.
     */
    boolean recording = false;
    boolean playing = false;//true正在播放中

    private String filePath;
    private MP3Recorder mRecorder;

    /**
     * Set false when the timer ends the take itself; release and cancel stop the recorder only
     * while both this and recording are true.
     */
    boolean stopOnRelease = true;

    /**
     * Counts timer ticks for the current take; with maxSeconds at 15, the display reaches 00:15
     * and the next tick ends the take.
     */
    int elapsedSeconds = 0;
    int maxSeconds = 15;
    /**
     * The what code for timerHandler messages, so removeMessages can cancel pending ticks without
     * touching other messages.
     */
    int tickMessage = 24;
    private long startRecorderTime;
    private long stopRecorderTime;

    /**
     * Whole seconds between start and stop of the last take, sent along with the uploaded URL.
     */
    int voiceLength;

    private AudioPlayer audioPlayer;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, RecordVoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Returning true consumes the event, so this view keeps receiving the matching up or
        // cancel after a down.
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v("tag", "ACTION_DOWN");
                        startRecord();
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.v("tag", "ACTION_UP");
                        if (stopOnRelease && recording) {
                            stopRecord();
                        }
                        break;

                    // A cancel is handled like a release, so the take does not keep running once
                    // the gesture is lost.
                    case MotionEvent.ACTION_CANCEL:
                        Log.v("tag", "ACTION_CANCEL");
                        if (stopOnRelease && recording) {
                            stopRecord();
                        }
                        break;
                }

                return true;
            }
        });

        // The player reports state through this Handler: one code restores the play icon and runs
        // resetPlay, which also clears filePath; one only clears playing and restores the play
        // icon; and one shows the pause icon.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // message codes sent by AudioPlayer
                switch (msg.what) {
                    case -28:
                        ivPlayOrPause.setImageResource(R.drawable.play_voice);
                        resetPlay();
                        break;
                    case 0:
                        ivPlayOrPause.setImageResource(R.drawable.play_voice);
                        playing = false;
                        break;
                    case 2:
                        ivPlayOrPause.setImageResource(R.drawable.pause_voice);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ivPlayOrPause, R.id.tvReload, R.id.tvDone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPlayOrPause:
                playOrPause();
                break;

            case R.id.tvDone:
                uploadVoice();
                break;

            case R.id.tvReload:
                reSetRecord();
                break;
        }
    }

    /**
     * Returns the screen to its record state; resetPlay also clears filePath, so Done is refused
     * until a new take exists.
     */
    private void reSetRecord() {
        tvReload.setVisibility(View.GONE);
        tvDone.setVisibility(View.GONE);
        ivPlayOrPause.setVisibility(View.GONE);
        ivRecord.setVisibility(View.VISIBLE);
        tvTime.setText("00:00");
        resetPlay();
    }

    private void playOrPause() {
        if (playing) {
            stopPlayRecord();
        } else {
            startPlayRecord();
        }
    }

    /**
     * Makes sure the voice directory exists, then records to a new UUID-named .mp3 file in it, so
     * each take gets its own file.
     */
    final void startRecord() {
        Log.v("tag", "开始录音");

        filePath = Params.sd_path_voice;
        File f = new File(filePath);
        if (!f.exists() && !f.mkdirs()) {
            FendedexAppToast.toast("创建文件失败");
            return;
        }

        filePath = Params.sd_path_voice + UUID.randomUUID().toString()+".mp3";
        mRecorder = new MP3Recorder(new File(filePath));
        // Recorder errors arrive on this Handler; code 22 asks the user to grant microphone access
        // and discards the take through resolveError.
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // recorder error
                if (msg.what == 22) {
                    FendedexAppToast.toast("请去设置中开启麦克风权限");
                    resolveError();
                }
            }
        });

        try {
            mRecorder.start();

            // These flags are set only after start returns, so an IOException leaves recording
            // false.
            recording = true;
            stopOnRelease = true;

            startRecorderTime = System.currentTimeMillis();

            elapsedSeconds = 0;
            if (timerHandler != null) {
                timerHandler.removeMessages(tickMessage);
                // The first tick comes after 800 ms and later ones every 1000 ms, so tvTime shows
                // 00:01 a little before a full second has passed.
                timerHandler.sendEmptyMessageDelayed(tickMessage, 800);
            }
        } catch (IOException e) {
            FendedexAppToast.toast("录音出现异常,请重新录制");
            resolveError();
        }
    }

    final void stopRecord() {
        Log.v("tag", "停止录音");

        recording = false;
        if (timerHandler != null) {
            timerHandler.removeMessages(tickMessage);
        }

        stopRecorderTime = System.currentTimeMillis();

        // The cast applies to the millisecond difference before the integer division truncates it:
        // 4700 ms gives 4, and 2999 ms gives 2, which is rejected below.
        voiceLength = (int) (stopRecorderTime - startRecorderTime) / 1000;
        // A take under 3 seconds keeps the record button shown and only resets the time, so the
        // user has to record again.
        if (voiceLength < 3) {
            FendedexAppToast.toast("录音时间不能少于3s");
            tvTime.setText("00:00");
        } else {
            tvReload.setVisibility(View.VISIBLE);
            tvDone.setVisibility(View.VISIBLE);
            ivPlayOrPause.setVisibility(View.VISIBLE);
            ivRecord.setVisibility(View.GONE);
        }

        // The recorder is stopped only while it is still running, after clearing any paused state.
        if(mRecorder != null &&  mRecorder.isRecording()){
            mRecorder.setPause(false);
            mRecorder.stop();
        }
    }

    /**
     * Undoes a failed take: deletes its file, clears filePath so play and Done refuse it, stops
     * the recorder if it is running, and cancels pending ticks.
     */
    final void resolveError() {
        FileUtils.deleteFile(filePath);
        filePath = "";
        recording = false;
        if(mRecorder !=null && mRecorder.isRecording()){
            mRecorder.stop();
        }

        if (timerHandler != null) {
            timerHandler.removeMessages(tickMessage);
        }
    }

    private void startPlayRecord() {
        // An empty path covers both a reset and a failed take; the exists check covers a file that
        // has disappeared since.
        if(TextUtils.isEmpty(filePath) ||!new File(filePath).exists()){
            FendedexAppToast.toast("录音文件不存在");
            return;
        }

        playing = true;
        audioPlayer.playUrl(filePath);
    }

    private void stopPlayRecord(){
        if(playing){
            playing = false;
            audioPlayer.pause();
            ivPlayOrPause.setImageResource(R.drawable.play_voice);
        }
    }

    /**
     * Clears the chosen file and, if audio is playing, pauses it and restores the play icon.
     */
    final void resetPlay() {
        filePath = "";
        if (playing) {
            playing = false;
            audioPlayer.pause();
            ivPlayOrPause.setImageResource(R.drawable.play_voice);
        }
    }

    private void uploadVoice(){
        if(TextUtils.isEmpty(filePath)){
            FendedexAppToast.toast("请录制声音");
            return;
        }

        // The loading indicator stays up across both the OSS upload and the UserUpdate request; it
        // is dismissed in onFailure, onProcessData or onException.
        showLoading("正在上传录音");
        OssUtil.uploadUserVoice(filePath, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传成功");
                UpdatePageParam updatePageParam = new UpdatePageParam();
                updatePageParam.setVoice(url);
                // voiceLength holds the value computed by the last stopRecord.
                updatePageParam.setVoiceLength(voiceLength);
                new PeiwanHttpService(RecordVoiceActivity.this).startPeiwanHead("UserUpdate", updatePageParam, String.class);
            }

            @Override
            public void onFailure(String errMsg) {
                Log.v("tag", "上传失败");
                destroyLoading();
                FendedexAppToast.toast(errMsg);
            }

            @Override
            public void onProcess(int percent) {

            }
        });
    }

    /**
     * Dismisses loading and closes the screen on any task result, without inspecting id or result.
     */
    @Override
    public void onProcessData(int id, Object result, Object... params) throws Exception {
        destroyLoading();
        finish();
    }

    @Override
    public void onException(int id, Exception e, Object... params) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen ends an active take through the normal stop path, including the
        // 3-second check.
        if (recording) {
            stopRecord();
        }

        if(playing){
            audioPlayer.pause();
        }

        if (timerHandler != null) {
            timerHandler.removeMessages(tickMessage);
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped before super.onDestroy, so playback does not outlive the activity.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        super.onDestroy();
    }

    /**
     * Ticks run on the main thread; each one increments elapsedSeconds and reschedules itself only
     * while recording, so stopping needs nothing beyond removeMessages.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ++elapsedSeconds;
            if (elapsedSeconds <= maxSeconds) {
                // Pads single digits: 7 shows as 00:07, and 12 as 00:12.
                tvTime.setText(elapsedSeconds > 9 ? "00:" + elapsedSeconds : "00:0" + elapsedSeconds);
                if (recording) {
                    timerHandler.sendEmptyMessageDelayed(tickMessage, 1000);
                }
            } else {
                // Past the limit the timer ends the take itself; with maxSeconds at 15 this
                // happens on the sixteenth tick, about 15800 ms after start, giving a voiceLength
                // of 15.
                stopOnRelease = false;
                stopRecord();
            }
        }
    };
}
