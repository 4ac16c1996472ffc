/*
 * Receives IM push notifications and only logs them. Arrival logs a fixed message and a click also
 * logs the sender id, and both return false so neither event is reported as handled here.
 */
package cn.fendedex.peiwan.rongyunsdk.receiver;

import android.content.Context;

import cn.fendedex.peiwan.util.log.LogUtils;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongyunNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        LogUtils.v("收到im消息推送");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        LogUtils.v("点击im消息推送" + ":" + message.getSenderId());
        return false;
    }
}
