/*
 * Wraps the exposed list of message ids as packet type 19, with the caller's timestamp and local
 * id placed in the head.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.MsgIdListProto;
import com.google.gson.jpush.annotations.Expose;
import java.util.List;

public class MsgIdListRequest extends Command {

	@Expose
	private List<Long> ids;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		MsgIdListProto body = MsgIdListProto.newBuilder().addAllIds(ids).build();
		return new MessageWrapper(19, 1, timestamp, localId, body);
	}
}
