/*
 * Intercepts outgoing messages; while PwApplication.canSend is false, the user is told messages
 * are limited before an order, and null is returned in place of the message.
 */
package cn.fendedex.peiwan.rongyunsdk.listener;

import android.util.Log;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

public class RongyunSendMessageListener implements RongIM.OnSendMessageListener {
	private String TAG = "tag";

	@Override
	public Message onSend(Message message) {
		Log.v(TAG, "消息发送前");

		if (!PwApplication.canSend) {
			FendedexAppToast.toast("未下单之前消息条数有限制");
			// Only the local reference is cleared; the toast has already been shown, so it appears
			// once for each blocked send.
			message = null;
		}
		
		return message;
	}
	
	@Override
	public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
		
		message.getSentStatus();
		Message.SentStatus sentStatus = Message.SentStatus.FAILED;
		
		return false;
	}

}
