/*
 * Callback receiving a User on success; onFail does nothing unless overridden.
 */
package cn.fendedex.peiwan.util.httputil.listener;

import cn.fendedex.peiwan.http.vo.model.user.User;

/**
 * 获取用户信息
 */
public abstract class GetUserInfoListener {
	public abstract void onSuccess(User user);
	public void onFail(){};
}
