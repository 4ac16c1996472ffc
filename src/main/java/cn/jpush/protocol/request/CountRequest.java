/*
 * Wraps the exposed message id in a count body and sends it as packet type 9, with the caller's
 * timestamp and local id in the head.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.CountProto;
import com.google.gson.jpush.annotations.Expose;

public class CountRequest extends Command {

	@Expose
	private long msgId;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		CountProto body = CountProto.newBuilder().setMsgId(msgId).build();
		return new MessageWrapper(9, 1, timestamp, localId, body);
	}
}
