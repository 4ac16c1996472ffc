/*
 * Callback with an abstract onSuccess and an onFail that does nothing by default.
 */
package cn.fendedex.peiwan.util.httputil.listener;

/**
 * 动态点赞、取消点赞
 */
public abstract class DynamicZanOrCancelListener{
	public abstract void onSuccess();
	public void onFail(){};
}
