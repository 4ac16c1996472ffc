package cn.fendedex.peiwan.rongyunsdk.listener;

import android.content.Context;
import android.util.Log;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks inside a conversation. Every callback only logs and returns false, which leaves the click
 * to the SDK's default handling (message clicks reach the item providers' onItemClick).
 */
public class RongyunConversationBehaviorListener implements RongIM.ConversationBehaviorListener {

	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo) {
		Log.v("tag", "点击用户头像:" + (userInfo == null ? null : userInfo.getUserId()));
		return false;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo) {
		Log.v("tag", "长按用户头像");
		return false;
	}

	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		Log.v("tag", "点击消息:" + message.getMessageId());
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String link) {
		Log.v("tag", "点击消息链接:" + link);
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		Log.v("tag", "长按消息:" + message.getMessageId());
		return false;
	}
}
