/*
 * Callback with an abstract onSuccess and an onFail that does nothing by default.
 */
package cn.fendedex.peiwan.util.listener;

public abstract class ShareListener {


	public void onFail() {
	}

	public abstract void onSuccess();
}
