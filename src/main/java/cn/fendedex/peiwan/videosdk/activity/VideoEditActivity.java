/*
 * Plays the video passed in the "path" extra with media controls. When "完成" is tapped, it copies
 * the file on a background thread into a new folder under the app cache, keeping the original file
 * name. On success it returns the copy and its folder to the caller; on failure it shows a toast
 * and stays open.
 */
package cn.fendedex.peiwan.videosdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Previews the picked video; "完成" writes the video to be posted into a fresh work folder and
 * returns RESULT_OK with the extras "path" (that file) and "parentPath" (the folder). The callers
 * delete the folder's files when they close, so the picked original is never handed back itself.
 */
public class VideoEditActivity extends BaseActivity {

    /**
     * Set once in onCreate from the launching intent; done() reads it as the source file to copy.
     */
    private String videoPath;

    /**
     * The request code comes back in the caller's onActivityResult along with the "path" and
     * "parentPath" extras.
     */
    public static void openActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        videoPath = getIntent().getStringExtra("path");
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("视频预览");
        titleBar.setRightTitle("完成");
        // The right title is hidden by default, so it has to be made visible before it can be
        // tapped.
        titleBar.setRightTitleVisiable(View.VISIBLE);
        titleBar.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // Gives the user play, pause and seek controls over the preview.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    private void done() {
        // The loading dialog stays up until the copy finishes, so it also blocks a second tap
        // while the copy runs.
        showLoading("处理中...");
        // A large video could take long to copy, so the copy runs off the main thread.
        new Thread() {
            @Override
            public void run() {
                // Naming the folder by the current time in milliseconds gives each tap a separate
                // folder, so an earlier result is not overwritten.
                final File dir = new File(getCacheDir(), "videoEdit/" + System.currentTimeMillis());
                final File out = new File(dir, new File(videoPath).getName());
                // If mkdirs returns false, which includes the folder already existing, the &&
                // skips the copy and ok is false.
                boolean ok = dir.mkdirs() && copy(new File(videoPath), out);
                // Toasts, result and finish all have to run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before either outcome, so it never stays on screen.
                        destroyLoading();
                        if (!ok) {
                            FendedexAppToast.toast("视频处理失败");
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra("path", out.getAbsolutePath());
                        data.putExtra("parentPath", dir.getAbsolutePath());
                        // The result is set before finish, so the caller receives it.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }.start();
    }

    /**
     * Streams the file through an 8 KB buffer. On an IOException it logs and returns false, which
     * may leave a partial target file behind.
     */
    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
