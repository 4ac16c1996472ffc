/*
 * Callback with an abstract onSuccess and an onFail that does nothing by default.
 */
package cn.fendedex.peiwan.util.httputil.listener;

/**
 * 接单、拒单、废单、完成废单
 */
public abstract class GetOrderOperationListener {
	public abstract void onSuccess();
	public void onFail(){};
}
