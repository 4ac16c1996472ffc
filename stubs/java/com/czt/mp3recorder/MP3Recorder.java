// Replaces the MP3 recorder (com.czt.mp3recorder) as a device without sound: start() opens the file, stop()
// writes an MP3 of silence as long as the time recorded (pauses left out). A failed write is reported to the
// error handler with what 22. Plain stand-in.
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MP3Recorder {

    private static final int ERROR_TYPE = 22;
    /** MPEG-1 layer III, 32 kbit/s, 48 kHz, mono: 96 bytes and 24 ms per frame. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x14, (byte) 0xC4};
    private static final int FRAME_BYTES = 96;
    private static final int FRAME_MS = 24;

    private final File mRecordFile;
    private Handler mErrorHandler;
    private boolean mRecording;
    private boolean mPause;
    private long mStartedAt;
    private long mRecordedMs;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    public void setErrorHandler(Handler errorHandler) {
        mErrorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (mRecording) {
            return;
        }
        File dir = mRecordFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        new FileOutputStream(mRecordFile).close();
        mRecordedMs = 0;
        mPause = false;
        mStartedAt = SystemClock.elapsedRealtime();
        mRecording = true;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void setPause(boolean pause) {
        if (!mRecording || pause == mPause) {
            return;
        }
        if (pause) {
            mRecordedMs += SystemClock.elapsedRealtime() - mStartedAt;
        } else {
            mStartedAt = SystemClock.elapsedRealtime();
        }
        mPause = pause;
    }

    public void stop() {
        if (!mRecording) {
            return;
        }
        if (!mPause) {
            mRecordedMs += SystemClock.elapsedRealtime() - mStartedAt;
        }
        mRecording = false;
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(mRecordFile));
            try {
                for (long i = mRecordedMs / FRAME_MS; i > 0; i--) {
                    out.write(frame);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            if (mErrorHandler != null) {
                mErrorHandler.sendEmptyMessage(ERROR_TYPE);
            }
        }
    }
}
