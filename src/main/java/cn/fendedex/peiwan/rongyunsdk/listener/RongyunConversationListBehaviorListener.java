/*
 * Routes clicks on SYSTEM conversations by target id: "1" opens PeiWanMessageListActivity and "2"
 * opens OrderMessageListActivity, after which the conversation's unread status is cleared and true
 * is returned. System targets such as "0" or "10", and every conversation of another type, return
 * false.
 */
package cn.fendedex.peiwan.rongyunsdk.listener;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.fendedex.peiwan.activity.message.OrderMessageListActivity;
import cn.fendedex.peiwan.activity.message.PeiWanMessageListActivity;
import cn.fendedex.peiwan.rongyunsdk.constant.SystemUser;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Every callback logs and returns false, which leaves the click or long click to the SDK's default
 * handling; a click on a system conversation opens its message list instead.
 */
public class RongyunConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

	@Override
	public boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String id) {
		String str = type.getName()+"--"+type.getValue();
		Log.v("tag","当点击会话头像后执行:" + str + "--" + id);
		return false;
	}

	@Override
	public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String id) {

		Log.v("tag","当长按会话头像后执行:" + id);
		return false;
	}

	@Override
	public boolean onConversationLongClick(Context context, View view, UIConversation clickedConversation) {

		String targetID = clickedConversation.getConversationTargetId();
		Log.v("tag","当长按会话列表后执行");
		return false;
	}

	@Override
	public boolean onConversationClick(Context context, View view, UIConversation messageContent) {
		Conversation.ConversationType conversationType = messageContent.getConversationType();
		
		String str = conversationType.getName()+"--"+conversationType.getValue();
		Log.v("tag", "击会话列表中的 item 时执行:" + str);
		// Only the SYSTEM type is checked here; a private chat whose target is "1" still returns
		// false.
		if (conversationType == Conversation.ConversationType.SYSTEM) {
			return DisposeSystemMessage(context, messageContent.getConversationTargetId());
		}
		return false;
	}
	
	/*
	 * 处理systemMessage
	 */
	private boolean DisposeSystemMessage(Context context, String targetId) {
		// Any target other than "1" or "2" returns false here, before the unread status is
		// touched, so those conversations keep their unread count.
		if (SystemUser.SYSTEM_ID_OFFICIAL.equals(targetId)) {
			PeiWanMessageListActivity.openActivity(context);
		} else if (SystemUser.SYSTEM_ID_ORDER.equals(targetId)) {
			OrderMessageListActivity.openActivity(context);
		} else {
			return false;
		}
		
		// Clearing the unread status is asynchronous, and its outcome is only logged; a failure
		// leaves the unread marker in place but does not change the return value.
		RongIMClient rongIMClient = RongIMClient.getInstance();
		rongIMClient.clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Boolean>(){
			@Override
			public void onSuccess(Boolean success) {
				Log.v("tag", "设置已读onSuccess");
			}
			
			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Log.v("tag", "设置已读onError："+  errorCode);
			}
		});
		
		// True is returned as soon as the activity is started and the clear is requested, without
		// waiting for the callback.
		return true;
	}
	
}
