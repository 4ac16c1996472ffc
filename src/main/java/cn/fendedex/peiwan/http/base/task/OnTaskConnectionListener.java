package cn.fendedex.peiwan.http.base.task;

/**
 * 异步任务请求接口
 *
 */
public interface OnTaskConnectionListener {

	/**
	 * 获取http接口返回数据
	 * 
	 * @return data 具体的model类型
	 */
	public Object onConnection(int action, Object... params) throws Exception;

}
