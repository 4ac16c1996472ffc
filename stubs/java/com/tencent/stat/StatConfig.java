// Replaces Tencent MTA's StatConfig: crash reporting that reports nothing. Plain stand-in (no-op).
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    public static void initNativeCrashReport(Context context, String tombstonesDir) {
    }
}
