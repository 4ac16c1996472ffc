/*
 * Wraps the exposed id list as packet type 18. Unlike the group and tag requests, it sets no
 * message id and no count.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.IdListProto;
import com.google.gson.jpush.annotations.Expose;
import java.util.List;

public class IdListRequest extends Command {

	@Expose
	private List<Long> ids;

	@Override
	final MessageWrapper createMessage(long timestamp, String localId) {
		IdListProto body = IdListProto.newBuilder().addAllIds(ids).build();
		return new MessageWrapper(18, 1, timestamp, localId, body);
	}
}
