/*
 * Sends a message id and a list of ids as packet type 10.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.TagListProto;
import com.google.gson.jpush.annotations.Expose;
import java.util.List;

public class TagListRequest extends Command {

	@Expose
	private long msgId;
	@Expose
	private List<Long> ids;

	@Override
	protected final MessageWrapper createMessage(long timestamp, String localId) {
		// The id count comes from the list's size, so ids must be non-null. An empty list gives a
		// count of 0.
		TagListProto body = TagListProto.newBuilder().setMsgId(msgId).addAllIds(ids)
				.setIdCount(ids.size()).build();
		return new MessageWrapper(10, 1, timestamp, localId, body);
	}
}
