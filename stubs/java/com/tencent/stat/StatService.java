// Replaces Tencent MTA's StatService: analytics calls that report nothing. Plain stand-in (no-op).
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

/**
 * Each method here has an empty body, so nothing is recorded or sent, unlike Tencent MTA.
 */
public class StatService {

    public static void setContext(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
    }
}
