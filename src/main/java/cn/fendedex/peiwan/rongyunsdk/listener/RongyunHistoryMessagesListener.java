/*
 * Callback pair for a history message fetch; subclasses must handle both the error code and the
 * returned message list.
 */
package cn.fendedex.peiwan.rongyunsdk.listener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 获取会话 带未读状态
 *
 */
public abstract class RongyunHistoryMessagesListener {

	abstract public void onErrorHistoryMessages(RongIMClient.ErrorCode e);

	abstract public void onSuccessHistoryMessages(List<Message> lastMessages);

}
