/*
 * Builds a device body from the exposed message id, flags, content and extra, and wraps it as
 * packet type 5. The sessionId field is exposed but left out of the body.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.DeviceProto;
import cn.jpush.proto.messages.DeviceProtoBuilder;
import com.google.gson.jpush.annotations.Expose;

public class DeviceRequest extends Command {

	@Expose
	private long msgId;
	@Expose
	private String sessionId;
	@Expose
	private String content;
	@Expose
	private int flags;
	@Expose
	private String extra;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		DeviceProtoBuilder builder = DeviceProto.newBuilder().setMsgId(msgId).setFlags(flags).setContent(content).setExtra(extra);
		return new MessageWrapper(5, 1, timestamp, localId, builder.build());
	}
}
