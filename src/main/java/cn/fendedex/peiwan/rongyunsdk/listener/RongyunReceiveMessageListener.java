package cn.fendedex.peiwan.rongyunsdk.listener;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Incoming messages are only logged; returning false leaves storing, unread counts and the
 * notification to the SDK.
 */
public class RongyunReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

	@Override
	public boolean onReceived(Message message, int left) {
		Log.v("tag", "收到消息:" + message.getContent() + " 剩余:" + left);
		return false;
	}
}
