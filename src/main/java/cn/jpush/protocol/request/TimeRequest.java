/*
 * Wraps only the exposed message id in a time body and sends it as packet type 6, with the
 * timestamp and local id passed through to the head.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.TimeProto;
import cn.jpush.proto.messages.TimeProtoBuilder;
import com.google.gson.jpush.annotations.Expose;

public class TimeRequest extends Command {

	@Expose
	private long msgId;
    
	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		TimeProtoBuilder builder = TimeProto.newBuilder().setMsgId(msgId);
		return new MessageWrapper(6, 1, timestamp, localId, builder.build());
	}
}
