/*
 * A one-line forward to NetworkUtil.isNetworkAvailable for callers that use this class name.
 */
package cn.fendedex.peiwan.http.base.net;

import android.content.Context;

/**
 * 接入点(APN)工具：请求前的网络检查，与NetworkUtil相同
 */
public class APNUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
