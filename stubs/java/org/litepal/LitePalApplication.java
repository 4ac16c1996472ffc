// Replaces LitePal's LitePalApplication: an Application whose static getContext() returns the application
// from attachBaseContext on (so it is set before the subclass's onCreate runs). No database API. Working replacement.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
