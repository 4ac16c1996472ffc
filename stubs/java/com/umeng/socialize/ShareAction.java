// Replaces Umeng share's ShareAction for a device without WeChat/QQ: share() answers the callback with an
// error (client not installed), open() (the platform board) answers cancelled. Plain stand-in.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;
    private Object mMedia;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /**
     * This stub never shares, unlike Umeng, which hands the media to the platform client; it
     * reports onStart and then onError.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onError(mPlatform, new Throwable(mPlatform + " client is not installed"));
        }
    }

    /**
     * This stub shows no platform board, unlike Umeng; it reports onCancel with the first display
     * entry, or null.
     */
    public void open() {
        if (mListener != null) {
            SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
            mListener.onCancel(platform);
        }
    }
}
