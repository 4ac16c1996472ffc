package cn.fendedex.peiwan.http.base.task;

/**
 * 
 * 异步任务回调接口</br>
 *
 */
public interface OnTaskResultListener {

	/**
	 * 异步回调处理，注意该方法处于UI线程
	 * 
	 * @param data
	 *            结果集接口返回数据解析后的model对象
	 */
	public void onProcessData(int action, Object data, Object... params)
			throws Exception;

	/**
	 * 异步任务调用过程中的异常回调方法,注意该方法处于UI线程
	 * 
	 * @param e
	 */
	public void onException(int action, Exception e, Object... params);
}
