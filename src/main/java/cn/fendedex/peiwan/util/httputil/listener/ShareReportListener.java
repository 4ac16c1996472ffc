/*
 * Callback with an abstract onSuccess and an onFail that does nothing by default.
 */
package cn.fendedex.peiwan.util.httputil.listener;

/**
 * 分享上报
 */
public abstract class ShareReportListener {
	public abstract void onSuccess();
	public void onFail(){};
}
