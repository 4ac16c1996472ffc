/*
 * Broadcast receiver whose onReceive writes one error log entry for each delivered broadcast and
 * changes no app state.
 */
package cn.fendedex.peiwan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.fendedex.peiwan.util.log.Logger;

/**
 * 登录态过期接收器
 *
 */
public class TokenExpireReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("TokenExpireReceiver", "onReceive", "登录态失效");
        "cn.fendedex.base.action.TOKEN_EXPIRED".equals(intent.getAction());
    }
}
