/*
 * Callback receiving a HashMapModel on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.HashMapModel;

/**
 * 获取系统配置数据
 */
public abstract class GetSysDataListener {
	public abstract void onSuccess(HashMapModel map);
	public void onFail(){};
}
