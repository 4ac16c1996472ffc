/*
 * Reads single parameters from the cached system-parameter map in FendedexAppPrefs and treats a
 * parameter as a switch when its text is "true".
 */
package cn.fendedex.peiwan.util;

import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import java.util.HashMap;

/**
 * 读取缓存的系统参数(SysParameterGet)，值都是字符串
 */
public class SysDataUtils {

    /**
     * 没有缓存或没有该参数时返回null
     */
    public static String getSysDataString(String key) {
        HashMap<String, String> sysData = FendedexAppPrefs.getSysData();
        if (sysData == null) {
            return null;
        }
        return sysData.get(key);
    }

    /**
     * 开关类参数：值为"true"时打开
     */
    public static boolean isTrue(String key) {
        // The comparison ignores case, so "TRUE" also counts; a missing key or missing cache gives
        // false.
        return "true".equalsIgnoreCase(getSysDataString(key));
    }
}
