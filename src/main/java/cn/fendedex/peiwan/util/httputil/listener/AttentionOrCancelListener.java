/*
 * Callback with an abstract onSuccess and an onFail that does nothing by default.
 */
package cn.fendedex.peiwan.util.httputil.listener;

public abstract class AttentionOrCancelListener {
	public abstract void onSuccess();
	public void onFail(){};
}
