/*
 * Copies its exposed level, flags and alias into an alias body and wraps that body as packet type
 * 8. The sessionId field is exposed but never placed into the body.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.AliasProto;
import cn.jpush.proto.messages.AliasProtoBuilder;
import com.google.gson.jpush.annotations.Expose;

public class AliasRequest extends Command {

	@Expose
	private String sessionId;
	@Expose
	private String alias;
	@Expose
	private int flags;
	@Expose
	private int level;

	@Override
	protected final MessageWrapper createMessage(long timestamp, String localId) {
		AliasProtoBuilder builder = AliasProto.newBuilder().setLevel(level).setFlags(flags).setAlias(alias);
		// The timestamp and local id go into the wrapper's head rather than the body.
		return new MessageWrapper(8, 1, timestamp, localId, builder.build());
	}

}
