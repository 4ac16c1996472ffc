/*
 * Shows short toasts on the main thread using the application context. One current Toast is kept,
 * so a new message cancels the previous one. Null or empty messages are ignored.
 */
package cn.fendedex.peiwan.util.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.fendedex.peiwan.PwApplication;

public class FendedexAppToast {
	private static Handler globalHandler;

	/**
	 * Created lazily on first call and bound to the main Looper, so posted toasts run on the UI
	 * thread.
	 */
	public static Handler getGlobalHandler() {
		if (globalHandler == null) {
			globalHandler = new Handler(Looper.getMainLooper());
		}
		return globalHandler;
	}

	static Toast mToast;

	public static void toast(final String msg) {
		if (!TextUtils.isEmpty(msg)) {
			if (mToast != null)
				mToast.cancel();
			getGlobalHandler().post(new Runnable() {
				public void run() {
					mToast = Toast.makeText(PwApplication.getInstance(), msg, Toast.LENGTH_SHORT);
					mToast.show();
				}
			});
		}
	}

	public static void toastTop(final String msg) {
		if (!TextUtils.isEmpty(msg)) {
			if (mToast != null)
				mToast.cancel();
			getGlobalHandler().post(new Runnable() {
				public void run() {
					mToast = Toast.makeText(PwApplication.getInstance(), msg, Toast.LENGTH_SHORT);
					// Moves the toast to the top of the screen, 300 pixels down from the edge.
					mToast.setGravity(Gravity.TOP, 0, 300);
					mToast.show();
				}
			});
		}
	}

}
