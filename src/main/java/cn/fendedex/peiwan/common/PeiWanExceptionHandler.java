/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaces. On a crash, dealException pauses the failing thread for one second. If the error was
 * an OutOfMemoryError, it also schedules SplashActivity to launch a second later through
 * AlarmManager. It then passes the throwable on to the saved handler and calls PwApplication's
 * exitApp. init must run once before any crash, so that the context and the previous handler are
 * set.
 */
package cn.fendedex.peiwan.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.activity.SplashActivity;

/**
 * 异常捕获
 */
public class PeiWanExceptionHandler implements Thread.UncaughtExceptionHandler {

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //单例
    private static PeiWanExceptionHandler InsHandler;
    //程序的Context对象
    Context mContext;

    /**
     * Set only for OutOfMemoryError and never cleared; it decides whether a restart alarm is
     * scheduled.
     */
    private boolean isResetApp = false;

    @Override
    public void uncaughtException(Thread thread, Throwable _throw) {

        String exceptionMsg = _throw.getMessage();

        StackTraceElement[] exceptionStack = _throw.getStackTrace();

        for (int i = 0; i < exceptionStack.length; i++) {
            exceptionMsg += ("\n" + exceptionStack[i].toString());
        }

        dealException(thread, _throw);
    }

    public static PeiWanExceptionHandler getInstance(){
        if(InsHandler == null){
            InsHandler = new PeiWanExceptionHandler();
        }

        return InsHandler;
    }


    public void init(Context ctx) {
        mContext = ctx;
        // Read before the replacement on the next line. If init ran a second time, this would
        // capture this object itself, and the final hand-off would call back into it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 处理异常:内存溢出时安排重启,然后交给系统默认处理并退出程序.
     */
    public void dealException(Thread thread, Throwable ex) {

        if(ex != null) {
            if(ex instanceof OutOfMemoryError){
                this.isResetApp = true;
            }
        }

        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                if (mContext != null) {
                    Looper.loop();
                } else {
                    Looper.loop();
                }
            }
        }.start();

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // 重启App
        if (isResetApp) {
            // mContext must have been set by init, or this dereference throws inside the crash
            // handler.
            Intent intent = new Intent(mContext.getApplicationContext(), SplashActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    mContext.getApplicationContext(), 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // RTC uses wall-clock time, so current time plus 1000 ms fires about one second from
            // now, after the process has been ended below.
            mgr.set(AlarmManager.RTC,
                    System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        }

        mDefaultHandler.uncaughtException(thread, ex);
        killProcess();
    }

    public void killProcess() {
        PwApplication.getInstance().exitApp();
    }
}
