/*
 * Makes the conversation screen use MyMessageListAdapter, so message rows get its sender-based
 * padding, by overriding the base fragment's adapter hook.
 */
package cn.fendedex.peiwan.rongyunsdk.fragment;

import android.content.Context;

import cn.fendedex.peiwan.rongyunsdk.adapter.MyMessageListAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyConversationFragment extends ConversationFragment {
	
	@Override
	public MessageListAdapter onResolveAdapter(Context context) {
		return new MyMessageListAdapter(context);
	}
	
}
