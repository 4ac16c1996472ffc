/*
 * Callback receiving a SysconfigModel on success; the default onFail does nothing unless
 * overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.SysconfigModel;

/**
 * 获取系统配置
 */
public abstract class GetSysConfigListener {
	public abstract void onSuccess(SysconfigModel sysconfigModel);
	public void onFail(){};
}
