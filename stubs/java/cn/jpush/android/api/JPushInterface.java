// Replaces JPush's JPushInterface: setAlias answers success (code 0, the alias, no tags) through the
// callback. No push connection is made. Plain stand-in.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }
}
