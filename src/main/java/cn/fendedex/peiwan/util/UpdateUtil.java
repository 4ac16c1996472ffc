package cn.fendedex.peiwan.util;

import android.app.Activity;

import cn.fendedex.peiwan.dialog.DialogUpdate;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.UpdateApp;

/**
 * 检查版本 on request (Settings). When the server says an update is needed, DialogUpdate offers
 * the download; the listener gets the UpdateApp either way, or onException on failure.
 */
public class UpdateUtil {

    public interface checkAppUpdateListener {
        void onProcessData(Object result);

        void onException();
    }

    public static void checkAppUpdate(final Activity activity, final checkAppUpdateListener listener) {
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int action, Object result, Object... params) throws Exception {
                if (result instanceof UpdateApp && ((UpdateApp) result).isNeedUpdate() && !activity.isFinishing()) {
                    new DialogUpdate(activity, (UpdateApp) result).show();
                }
                listener.onProcessData(result);
            }

            @Override
            public void onException(int action, Exception e, Object... params) {
                listener.onException();
            }
        }).startPeiwanHead("CheckVersion", new BaseParam(), UpdateApp.class);
    }
}
