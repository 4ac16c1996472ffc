/*
 * Writes the login token as a "token=<token>" cookie into the WebView cookie store for each H5
 * page address kept in the cached system parameters. Keys with no address are skipped, and the
 * store is flushed once at the end.
 */
package cn.fendedex.peiwan.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

/**
 * 登录后把token写进WebView的cookie，H5页面(系统参数里的各个URL)据此识别用户
 */
public class CookieUtil {

    private static final String[] URL_KEYS = {"SHARE_URL", "FAQ_URL", "HELP_URL", "HELP_SUBMIT_URL", "TERMS_URL"};

    public static void setCookieToken(String token) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String key : URL_KEYS) {
            String url = SysDataUtils.getSysDataString(key);
            if (!TextUtils.isEmpty(url)) {
                // Each page address gets its own cookie, so a page whose key is missing from the
                // system parameters is sent no token.
                cookieManager.setCookie(url, "token=" + token);
            }
        }
        // Writes the cookies to persistent storage right away instead of waiting for the WebView
        // to do it later.
        cookieManager.flush();
    }
}
