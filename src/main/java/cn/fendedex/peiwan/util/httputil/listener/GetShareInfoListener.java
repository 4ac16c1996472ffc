/*
 * Callback receiving a ShareInfo on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.ShareInfo;

/**
 * 获取分享数据
 */
public abstract class GetShareInfoListener {
	public abstract void onSuccess(ShareInfo shareInfo);
	public void onFail(){};
}
