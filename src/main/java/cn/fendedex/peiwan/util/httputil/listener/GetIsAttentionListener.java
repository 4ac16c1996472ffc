/*
 * Callback receiving a Boolean on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

/**
 * 是否关注
 */
public abstract class GetIsAttentionListener {
	public abstract void onSuccess(Boolean isAttention);
	public void onFail(){};
}
