// Replaces BGABaseAdapter's BGABaseAdapterUtil (dp to px, and the application the photo picker's static
// helpers need). Working replacement.
package cn.bingoogolapple.baseadapter;

import android.app.Application;
import android.content.res.Resources;

public class BGABaseAdapterUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The running application, for the static helpers that take no Context. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
