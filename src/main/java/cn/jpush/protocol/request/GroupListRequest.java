/*
 * Sends a message id together with a list of ids as packet type 11.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.GroupListProto;
import com.google.gson.jpush.annotations.Expose;
import java.util.List;

public class GroupListRequest extends Command {

	@Expose
	private long msgId;
	@Expose
	private List<Long> ids;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		// The id count is the list's size, so ids must be non-null. An empty list gives a count of
		// 0.
		GroupListProto body = GroupListProto.newBuilder().setMsgId(msgId).setIdCount(ids.size())
				.addAllIds(ids).build();
		return new MessageWrapper(11, 1, timestamp, localId, body);
	}
}
