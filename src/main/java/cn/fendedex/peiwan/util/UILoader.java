package cn.fendedex.peiwan.util;

import android.app.Activity;

import cn.fendedex.peiwan.activity.WebViewActivity;

/**
 * Opens H5 pages inside the app (WebViewActivity).
 */
public class UILoader {

    /**
     * The user agreement: the server's TERMS_URL (条款).
     */
    public static void loadProtocol(Activity activity) {
        loadWebPage(activity, SysDataUtils.getSysDataString("TERMS_URL"));
    }

    public static void loadWebPage(Activity activity, String url) {
        WebViewActivity.openActivity(activity, url);
    }
}
