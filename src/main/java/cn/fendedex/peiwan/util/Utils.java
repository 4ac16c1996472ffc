/*
 * Static helpers for screen widgets, installing a downloaded package, showing a recording's
 * length, reading a process name, sharing to WeChat through the Umeng share library, copying to
 * the clipboard and reading the app's version name. The methods share no state. The ones without a
 * context argument reach the system through the PwApplication singleton. Most of them catch their
 * own exceptions, print the stack trace and return quietly, so callers get no error signal.
 */
package cn.fendedex.peiwan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.util.listener.ShareListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Utils {

	/**
	 * Fills the group with one non-clickable indicator button per image and selects the first one.
	 * A count of zero leaves the group untouched.
	 */
	public static void setFengmianRadiogroup(RadioGroup radioGroup , int img_count , Context mActivity) {
        if(img_count == 0){
            return;
        }
        radioGroup.removeAllViewsInLayout();
        // Converts 12dp by 7dp to pixels, rounding to the nearest pixel. For example, at density
        // 2.0 each button is (int)(24.5) = 24 by (int)(14.5) = 14 px.
        float scale = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (scale * 12 + 0.5f), (int) (scale * 7 + 0.5f));
        if (img_count == 1 && radioGroup != null) {
            // INVISIBLE rather than GONE, so a single image hides the indicator but keeps its
            // space in the layout.
            radioGroup.setVisibility(View.INVISIBLE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < img_count; i++) {
            RadioButton iv = new RadioButton(mActivity);
            iv.setGravity(Gravity.CENTER);
            iv.setLayoutParams(params);
            iv.setButtonDrawable(R.drawable.indicator_style_white_gray);
            // Ids equal the image index, so check(0) selects the first button and callers can
            // check(position) directly.
            iv.setId(i);
            iv.setClickable(false);
            radioGroup.addView(iv);
        }
        radioGroup.check(0);
    }

    /**
     * Does nothing unless the file exists and its path ends in ".apk". A failure to start the
     * installer is printed and swallowed.
     */
    public static void installApk(File file, Context context) {
        if (!file.exists()) {
            return;
        }
        if (!file.toString().endsWith(".apk")) {
            return;
        }

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                // setFlags replaces any flags first; NEW_TASK is then added so the intent can also
                // be started from a non-Activity context.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority string must match the provider declared for this app, or
                // getUriForFile throws and the exception is only printed.
                Uri uri = FileProvider.getUriForFile(context, "cn.fendedex.peiwan.fileProvider", file);//在AndroidManifest中的android:authorities值
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }else{
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the recording's length in whole seconds followed by an apostrophe, once the player has
     * prepared asynchronously. The player is released after the duration is read.
     */
    public static void setRecordTime(String recordPath, final TextView voiceTimeView) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Integer division truncates: a duration of 4500 ms shows as "4'".
                    voiceTimeView.setText(mp.getDuration() / 1000 + "\'");
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On a bad path or data source the text is cleared and the player is released here,
            // since onPrepared will not run.
            voiceTimeView.setText("");
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name. It returns null
     * if the file cannot be read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips the NUL padding that cmdline may carry, because it removes
                // every character at or below a space.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
               e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Opens the share panel for a web link with thumbnail, title and description, limited to
     * WeChat chat and Moments. No callback is set, so the result is not reported.
     */
    public static void share(final Activity activity, String imgUrl, String title, String content, String targetUrl) {
        UMWeb web;
        web = new UMWeb(targetUrl);
        web.setThumb(new UMImage(activity, imgUrl));  //缩略图
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(null)
                .open();
    }

    /**
     * Shares an image, with an optional separate thumbnail. The listener, if given, hears success
     * or error; start and cancel are ignored. A null info or empty image URL only shows a toast.
     */
    public static void share(final Activity activity, final ShareListener listener, ShareInfo shareInfo) {
        Log.v("tag", "分享图片:" + (shareInfo != null ? shareInfo.getImageUrl() : null));
        if(shareInfo != null && !TextUtils.isEmpty(shareInfo.getImageUrl())) {
            UMImage image = new UMImage(activity, shareInfo.getImageUrl());
            if (!TextUtils.isEmpty(shareInfo.getImagesThumbnailUrl())) {
                image.setThumb(new UMImage(activity, shareInfo.getImagesThumbnailUrl()));
            }
            new ShareAction(activity).withMedia(image)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            Log.v("tag", "分享成功...");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            if (listener != null) {
                                listener.onFail();
                            }
                            Log.v("tag", "分享失败..." + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    })
                    .open();
        }else{
            FendedexAppToast.toast("分享图片链接为空");
        }
    }

    /**
     * Copies non-empty text to the system clipboard and confirms with a toast. Null or empty text
     * does nothing.
     */
    public static void copy(String info) {
        try {
            if (!TextUtils.isEmpty(info)) {
                ClipboardManager manager = (ClipboardManager) PwApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(info);
                FendedexAppToast.toast("复制成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the versionName from the app's own package info, or an empty string if the package
     * lookup fails.
     */
    public static String getVersionName() {
        PackageManager pm = PwApplication.getInstance().getPackageManager();
        String versionName = "";
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(PwApplication.getPackageName(PwApplication.getInstance()), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
