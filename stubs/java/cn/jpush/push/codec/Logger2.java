// Replaces JPush's Logger2, referenced by the project's cn/jpush files: writes to logcat. Plain stand-in.
package cn.jpush.push.codec;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "JPush";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
