/*
 * Holds the TaskHandler and the task-id map that subclasses fill when starting requests, and
 * checks server replies. cancelTask passes TaskHandler the completion source stored under an id,
 * which is null for an unknown id. validateMessage returns false for null, empty, {} or [] text
 * and true only for code 0. Any other code is logged and thrown as an Exception carrying the msg
 * field.
 */
package cn.fendedex.peiwan.http.base;

import android.content.Intent;

import bolts.Task;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.http.base.task.OnTaskConnectionListener;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.base.task.TaskHandler;
import cn.fendedex.peiwan.util.log.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Http服务基类
 */
public abstract class BaseService implements OnTaskConnectionListener {

	public HashMap<Integer, Task<Object>.TaskCompletionSource> tasks = new HashMap<Integer, Task<Object>.TaskCompletionSource>();
	public TaskHandler taskHandler;
	// 错误返回500-599token过期
	public static final int TOKEN_EXPIRE_RANGE_BEGIN = 500;
	public static final int TOKEN_EXPIRE_RANGE_END = 599;

	public BaseService(OnTaskResultListener listener) {
		taskHandler = new TaskHandler(this, listener);
	}

	public boolean cancelTask(int taskId) {
		Task<Object>.TaskCompletionSource tcs = tasks.get(taskId);
		return taskHandler.cancelTask(tcs);
	}

	/**
	 * 判断消息
	 */
	public static boolean validateMessage(String json) throws Exception {
		// 后台是否返回成功
		boolean result = false;
		if (json == null || "".equals(json) || json.trim().equals("{}") || json.trim().equals("[]")) {
			return result;
		}
		JSONObject jobj = new JSONObject(json);
		int code = jobj.getInt("code");
		// 凭证错误、过期
		if (code >= TOKEN_EXPIRE_RANGE_BEGIN && code <= TOKEN_EXPIRE_RANGE_END) {
			Intent intent = new Intent("cn.fendedex.base.action.TOKEN_EXPIRED");
			PwApplication.getInstance().sendBroadcast(intent);
		}
		String msg = jobj.getString("msg");
		jobj.optString("data", "");
		if (code == 0) {
			result = true;
		} else {
			Logger.error("BaseService", "validateMessage", msg);
			throw new Exception(msg);
		}
		return result;
	}

}
