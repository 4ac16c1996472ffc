/*
 * Adjusts chat message row spacing: after the superclass binds a row, it sets the item padding
 * from the row's holder, with the horizontal inset chosen by sender.
 */
package cn.fendedex.peiwan.rongyunsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyMessageListAdapter extends MessageListAdapter {

	private LayoutInflater mInflater;
	
	public MyMessageListAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	protected View newView(Context context, int position, ViewGroup group) {
		return super.newView(context, position, group);
	}
	

	@Override
	protected void bindView(View v, int position, UIMessage data) {
		super.bindView(v, position, data);
		
		ViewHolder holder = (ViewHolder) v.getTag();
		
		if(holder!=null && data!=null){
			// Sender "1" (the official id in SystemUser) gets no side padding, others 8dp; both
			// get 4dp top and bottom. A missing holder or message keeps the superclass padding.
			if("1".equals(data.getSenderUserId())){
				holder.layoutItem.setPadding(0, RongUtils.dip2px(4), 0, RongUtils.dip2px(4));
			}else{
				holder.layoutItem.setPadding(RongUtils.dip2px(8), RongUtils.dip2px(4), RongUtils.dip2px(8), RongUtils.dip2px(4));
			}
		}
		
	}
}
