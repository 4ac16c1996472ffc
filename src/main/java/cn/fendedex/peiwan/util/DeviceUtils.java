/*
 * Reads device and package facts through the application instance. These are the screen density
 * and width, the version code from the package info, and the install channel from a manifest
 * meta-data entry; lookups that fail fall back to 0 or "".
 */
package cn.fendedex.peiwan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.fendedex.peiwan.PwApplication;

/**
 * 设备相关：尺寸换算、屏幕宽度、版本号、渠道号
 */
public class DeviceUtils {

    /**
     * 渠道号在AndroidManifest中的meta-data名
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * dp转px，按应用的屏幕密度
     */
    public static int dipToPx(int dip) {
        // Uses the application context, so it can be called where no Activity or View is at hand.
        return dp2px(dip, PwApplication.getInstance());
    }

    public static int dp2px(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return PwApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppVersionCode() {
        Context context = PwApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 stands for "unknown" when the package lookup fails.
            return 0;
        }
    }

    /**
     * 安装渠道号，取自meta-data；没有配置时为""
     */
    public static String getInstallChannel() {
        Context context = PwApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    // Android stores a purely numeric manifest value as a number, so the value is
                    // read as an Object and turned into text with String.valueOf.
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when there is no meta-data, no channel entry, or the lookup failed.
        return "";
    }
}
