/*
 * Public holder pairing a TextView with the UIMessage it relates to.
 */
package cn.fendedex.peiwan.rongyunsdk.event;

import android.widget.TextView;

import io.rong.imkit.model.UIMessage;

public class ChatComment{
	public TextView textView;
	public UIMessage uiMessage;
}
