/*
 * Application class that keeps itself in a static instance and, in onCreate, runs the SDK and
 * storage setup only when the current process name equals the package name, so any secondary
 * process of the app skips that setup. attachBaseContext runs before onCreate and installs
 * MultiDex first.
 */
package cn.fendedex.peiwan;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.fendedex.peiwan.common.PeiWanExceptionHandler;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.Utils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.paperdb.Paper;

import org.litepal.LitePalApplication;

public class PwApplication extends LitePalApplication {

    /**
     * Assigned in onCreate, so getInstance returns null if called before the application is
     * created.
     */
    private static PwApplication instance;

    public static boolean canSend = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.v("tag", "PwApplication onCreate:false");
        // The process name for this pid matches the package name only in the main process.
        if (getPackageName().equals(Utils.getProcessName(Process.myPid()))) {

            Log.v("tag", "确保PwApplication只初始化一次");
            PeiWanExceptionHandler.getInstance().init(this);
            Params.initSD(); //初始化外部存储缓存目录
            Fresco.initialize(this);
            // 初始化联运SDK
            MtaUtils.initSDK();
            initUmeng();
            // 初始化融云消息推送
            RongyunUtils.initSDK();

            //初始化Paper
            Paper.init(this);

        }
    }

    /**
     * Sets up Umeng for a phone device with a null push secret and logging off, then registers the
     * WeChat and QQ keys.
     */
    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so classes in secondary dex files can load before onCreate
        // runs any setup.
        MultiDex.install(this);
    }


    public static PwApplication getInstance() {
        return instance;
    }

    public void exitApp() {
        System.exit(0);
        System.gc();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(getPackageName());
    }
    /**
     * Static form that reads the package name from any given Context instead of from this
     * application.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
