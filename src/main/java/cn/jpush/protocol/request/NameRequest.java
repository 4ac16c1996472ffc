/*
 * Packs the exposed message id and name into a name body and wraps it as packet type 4 with the
 * caller's timestamp and local id.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.NameProto;
import cn.jpush.proto.messages.NameProtoBuilder;
import com.google.gson.jpush.annotations.Expose;

public class NameRequest extends Command {

	@Expose
	private long msgId;
	@Expose
	private String name;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		NameProtoBuilder builder = NameProto.newBuilder().setMsgId(msgId).setName(name);
		return new MessageWrapper(4, 1, timestamp, localId, builder.build());
	}
}
