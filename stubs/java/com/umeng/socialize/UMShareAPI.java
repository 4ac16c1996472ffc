// Replaces Umeng share's UMShareAPI for a device without WeChat/QQ: no platform client is installed, and a
// sign-in attempt answers cancelled. Plain stand-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI sInstance;

    private UMShareConfig mConfig;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_INFO);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform client was started, so no result belongs to this API
    }

    public void release() {
        mConfig = null;
    }
}
