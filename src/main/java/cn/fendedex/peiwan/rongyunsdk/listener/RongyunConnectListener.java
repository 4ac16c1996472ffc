package cn.fendedex.peiwan.rongyunsdk.listener;

import io.rong.imlib.RongIMClient;

/**
 * Only onSuccess must be implemented; errors and a wrong token are ignored unless a subclass
 * overrides them.
 */
public abstract class RongyunConnectListener {

    public void onError(RongIMClient.ErrorCode errorCode){
    }

    /**
     * Token 错误.可以从下面两点检查 1. Token 错误 2. App Key 错误
     */
    public void onTokenIncorrect() {
    }

    /**
     * 连接融云成功
     *
     * @param userId 当前 token 对应的用户 id
     */
    public abstract void onSuccess(String userId);

}
