package cn.fendedex.peiwan.util;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import cn.fendedex.peiwan.dialog.DialogUpdate;
import cn.fendedex.peiwan.http.AppUpdateHandler;
import cn.fendedex.peiwan.http.AppUpdateServcie;
import cn.fendedex.peiwan.http.vo.model.UpdateApp;

import java.util.concurrent.Callable;

/**
 * 检查版本 on request (Settings): app.update through AppUpdateServcie, off the main thread. The update
 * it hands to AppUpdateHandler.startUpdate is offered in DialogUpdate (download by DownLoadAppService);
 * the listener gets that UpdateApp, or null when there is none (AppUpdateServcie logs its own failures).
 */
public class UpdateUtil {

    public interface checkAppUpdateListener {
        void onProcessData(Object result);

        void onException();
    }

    public static void checkAppUpdate(final Activity activity, final checkAppUpdateListener listener) {
        final UpdateApp[] offered = new UpdateApp[1];
        final AppUpdateHandler handler = new AppUpdateHandler(activity) {
            @Override
            public void startUpdate(boolean forceUpdate, String versionName, String desc, String url) {
                offered[0] = new UpdateApp(forceUpdate, desc, url);
            }
        };
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // Asked for by the user: always shown (isAlways), no silent Wi-Fi download.
                AppUpdateServcie.updateApp(handler, false, true, false);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                if (task.isFaulted()) {
                    listener.onException();
                    return null;
                }
                if (offered[0] != null && !activity.isFinishing()) {
                    new DialogUpdate(activity, offered[0]).show();
                }
                listener.onProcessData(offered[0]);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
