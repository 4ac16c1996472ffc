/*
 * Customizes the SDK's conversation list rows: each bind logs the conversation type and, for the
 * four custom message kinds, the message itself, lets the superclass fill the row, then picks the
 * row background. Pinned conversations get the top-list selector only when the type is not SYSTEM
 * and the target id is not "0"; every other row gets the plain selector. The context kept by the
 * constructor is what the bind step uses to load those drawables.
 */
package cn.fendedex.peiwan.rongyunsdk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.rongyunsdk.message.AttentionMessage;
import cn.fendedex.peiwan.rongyunsdk.message.EnterMessage;
import cn.fendedex.peiwan.rongyunsdk.message.FeedMessage;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class MyConversationListAdapter extends ConversationListAdapter {

	private LayoutInflater mInflater;

	private Context context;

	public MyConversationListAdapter(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context);
	}

	@Override
	protected View newView(Context context, int position, ViewGroup group) {
		return super.newView(context, position, group);
	}
	

	@Override
	protected void bindView(View v, int position, UIConversation data) {
		Conversation.ConversationType tt = data.getConversationType();
		Log.v("tag","MyConversationListAdapter bindView:" + tt.getName() + "--" + tt.getValue());
		
		String senderId = data.getConversationSenderId();  //发送者ID
		String targetID = data.getConversationTargetId();
		
		MessageContent messageContent = data.getMessageContent();
		// Only the log line depends on the message type; rows with any other content go straight
		// on to the superclass bind.
		if (messageContent instanceof OrderMessage) {
			Log.v("tag", "订单消息：" + ((OrderMessage) messageContent).toString());
		} else if (messageContent instanceof EnterMessage) {
			Log.v("tag", "入驻消息：" + ((EnterMessage) messageContent).toString());
		} else if (messageContent instanceof FeedMessage) {
			Log.v("tag", "动态消息：" + ((FeedMessage) messageContent).toString());
		} else if (messageContent instanceof AttentionMessage) {
			Log.v("tag", "关注消息：" + ((AttentionMessage) messageContent).toString());
		}
		
		// The superclass bind runs first and the background is set after it, so the choice below
		// replaces any background the superclass gave the row layout.
		super.bindView(v, position, data);
		ViewHolder mholder = (ViewHolder) v.getTag();
		
		// 非系统会话才区分置顶背景
		if(Conversation.ConversationType.SYSTEM != tt && !"0".equals(targetID)){
			if (data.isTop()) {
				mholder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
			} else {
				mholder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rc_item_list_selector));
			}
		}else{
			mholder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rc_item_list_selector));
		}
		
	}
	
	protected class ViewHolderSystem {
		
		public RelativeLayout rc_item_system;
		
		public AsyncImageView ivHead;
		public TextView tvName;
		public TextView tvTime;
		public TextView tvDesc;
		public TextView tv_unread_message;
	}

}
