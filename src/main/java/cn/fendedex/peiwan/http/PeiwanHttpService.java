/*
 * Runs requests whose parameter object alone forms the JSON body, posted to a given url through
 * HttpWorker.doPeiwanPost. startPeiwanHead keeps the url and the latest completion source from
 * TaskHandler in instance fields, so cancelRequset cancels only the most recent request started by
 * this instance. onConnection serializes the parameter with nulls kept and parses the reply into
 * the requested class. A PeiwanException with code 509 while a token is stored clears the saved
 * user info and opens the login screen; any other error is rethrown.
 */
package cn.fendedex.peiwan.http;

import android.content.Intent;
import android.util.Log;

import bolts.Task;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.http.base.PeiwanException;
import cn.fendedex.peiwan.http.base.net.HttpWorker;
import cn.fendedex.peiwan.http.base.task.OnTaskConnectionListener;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.base.task.TaskHandler;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

/**
 * 陪玩专用http请求类
 *
 */
public class PeiwanHttpService implements OnTaskConnectionListener {

	public TaskHandler taskHandler;
	/**
	 * Overwritten by each startPeiwanHead call; it is null until the first one, so cancelRequset
	 * does nothing before any request starts.
	 */
	private Task<Object>.TaskCompletionSource taskCompletionSource;
	private String serviceName;

	public PeiwanHttpService(OnTaskResultListener listener) {
		taskHandler = new TaskHandler(this, listener);
	}

	public PeiwanHttpService(OnTaskResultListener listener, SmartRefreshLayout refreshLayout) {
		taskHandler = new TaskHandler(this, listener, refreshLayout);
	}

	public PeiwanHttpService(OnTaskResultListener listener, BaseActivity baseActivity, SmartRefreshLayout refreshLayout) {
		taskHandler = new TaskHandler(this, listener, baseActivity, refreshLayout);
	}


	public void startPeiwanHead(int taskId, String url, Serializable param, Class<?> clazz) {
		serviceName = url;
		taskCompletionSource = taskHandler.asyncTask(taskId, url, param, clazz);
	}

	public void startPeiwanHead(String url, Serializable param, Class<?> clazz) {
		serviceName = url;
		taskCompletionSource = taskHandler.asyncTask(1000, url, param, clazz);
	}

	//取消请求
	public void cancelRequset() {
		if (taskHandler != null && taskCompletionSource != null) {
			taskHandler.cancelTask(taskCompletionSource);
			Log.v("tag", "取消请求成功");
		}
	}

	@Override
	public Object onConnection(int taskid, Object... targs) throws Exception {
		Gson gson = new GsonBuilder().serializeNulls().create();
		String service = (String) targs[0];
		Serializable data = (Serializable) targs[1];
		Class<?> clazz = (Class<?>) targs[2];
		String result = "";

		// The param object alone is the request body. It is not wrapped in RequestParam as in
		// FendedexHttpService.
		String jsonStr = gson.toJson(data);
		try {
			result = HttpWorker.doPeiwanPost(service, jsonStr);
		} catch (PeiwanException e) {
			Log.v("tag", "请求错误码:" + e.getErrorCode());
			if (e.getErrorCode() == 509 && !FendedexAppPrefs.getToken().isEmpty()) {//token过期且已经登录,跳转
				FendedexAppPrefs.emptyUserInfo();
				Intent loginIntent = new Intent(PwApplication.getContext(), LoginActivity.class);
				// NEW_TASK is needed because the intent is started from the application object
				// rather than an activity; CLEAR_TOP drops activities above an existing login
				// screen.
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				PwApplication.getInstance().startActivity(loginIntent);
				// An empty reply makes Gson return null, so the caller receives a null result
				// rather than the 509 exception.
				result = "";
			}else{
				throw e;
			}
		}
		return gson.fromJson(result, clazz);
	}
}
