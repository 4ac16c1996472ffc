/*
 * Sends requests for a named service: each start overload hands the service name, the parameter
 * object and the result class to the shared TaskHandler. It files the returned completion source
 * in the inherited tasks map under its task id, so cancelTask can find it later. onConnection
 * wraps the parameter in a RequestParam envelope and serializes it with nulls kept. It posts that
 * through HttpWorker, checks the reply with validateMessage and turns its data field into an
 * instance of the requested class.
 */
package cn.fendedex.peiwan.http;

import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.BaseService;
import cn.fendedex.peiwan.http.base.RequestParam;
import cn.fendedex.peiwan.http.base.net.HttpWorker;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class FendedexHttpService extends BaseService {

	public FendedexHttpService(OnTaskResultListener listener) {
		super(listener);
	}

	// 默认id会被覆盖
	public void start(String service, BaseParam param, Class<?> clazz) {
		// Reusing id 1000 replaces the map entry of any earlier default-id request, so only the
		// latest one stays cancellable by id.
		tasks.put(1000, taskHandler.asyncTask(1000, service, param, clazz));
	}

	// 指定id
	public void start(int taskId, String service, BaseParam param, Class<?> clazz) {
		tasks.put(taskId, taskHandler.asyncTask(taskId, service, param, clazz));
	}

	// 指定id 添加攜帶參數
	public void start(int taskId, String service, BaseParam param, Class<?> clazz, int cartId) {
		tasks.put(taskId, taskHandler.asyncTask(taskId, service, param, clazz, cartId));
	}

	// 默认id会被覆盖 攜帶參數
	public void start(String service, BaseParam param, Class<?> clazz, int id) {
		tasks.put(1000, taskHandler.asyncTask(1000, service, param, clazz, id));
	}

	@Override
	public Object onConnection(int taskid, Object... targs) throws Exception {
		Gson gson = new GsonBuilder().serializeNulls().create();
		String service = (String) targs[0];
		BaseParam data = (BaseParam) targs[1];
		Class<?> clazz = (Class<?>) targs[2];

		RequestParam reqParam = new RequestParam(service, data);
		String requestJson = gson.toJson(reqParam);
		// 原生HTTP请求
		String jsonStr = HttpWorker.doPost(requestJson);

		Object result = null;
		boolean validte = BaseService.validateMessage(jsonStr);
		if (validte) {
			JSONObject jsonObj = new JSONObject(jsonStr);
			String jsonData = jsonObj.getString("data");
			result = gson.fromJson(jsonData, clazz);
		}
		return result;
	}

}
