/*
 * Pairs a packet head (type, flags, timestamp and local-id text) with one typed protobuf body, and
 * converts between that form and the Packet protobuf. Commands build a wrapper with the
 * five-argument constructor. Received bytes go through the byte-array constructor, which parses a
 * Packet and picks the body field that matches the head's type. toProto does the reverse: it
 * copies the head, the meta when present, and the body into the one setter chosen by type. Both
 * switches cover the same nineteen type codes.
 */
package cn.jpush.protocol.request;

import cn.jpush.proto.messages.AliasProto;
import cn.jpush.proto.messages.BodyMeta;
import cn.jpush.proto.messages.CountProto;
import cn.jpush.proto.messages.DeviceProto;
import cn.jpush.proto.messages.GroupListProto;
import cn.jpush.proto.messages.IdListProto;
import cn.jpush.proto.messages.MsgIdListProto;
import cn.jpush.proto.messages.NameProto;
import cn.jpush.proto.messages.Packet;
import cn.jpush.proto.messages.PacketBody;
import cn.jpush.proto.messages.PacketBodyBuilder;
import cn.jpush.proto.messages.PacketBuilder;
import cn.jpush.proto.messages.PacketHead;
import cn.jpush.proto.messages.PacketHeadBuilder;
import cn.jpush.proto.messages.TagListProto;
import cn.jpush.proto.messages.TimeProto;
import cn.jpush.proto.messages.Type12Proto;
import cn.jpush.proto.messages.Type13Proto;
import cn.jpush.proto.messages.Type14Proto;
import cn.jpush.proto.messages.Type15Proto;
import cn.jpush.proto.messages.Type16Proto;
import cn.jpush.proto.messages.Type1Proto;
import cn.jpush.proto.messages.Type23Proto;
import cn.jpush.proto.messages.Type2Proto;
import cn.jpush.proto.messages.Type3Proto;
import cn.jpush.proto.messages.Type7Proto;
import cn.jpush.push.codec.Logger2;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class MessageWrapper {

	/**
	 * Filled once at class load. Slots 0 and 1 build the parse-time message for an unhandled type,
	 * slot 9 prefixes the toProto warning, and the remaining slots label toString.
	 */
	private static final String[] STRINGS;

	/**
	 * type, meta and body are package-private, so other classes in this package can read them
	 * directly.
	 */
	int type;
	BodyMeta meta;
	Object body;
	private int flags;
	private String text;
	private long timestamp;
	/**
	 * -1 means no code, and toString prints the code only when it is 0 or more.
	 */
	private int errorCode = -1;
	private String extra;

	static {
		// Each pass XORs the current literal with a five-key cycle chosen by position mod 5,
		// interns the result and stores it. Slots fill 0 to 9 as step moves from -1 to 8, and the
		// case for step 8 publishes the array.
		String[] decoded = new String[10];
		int index = 0;
		String encoded = "";
		int step = -1;
		next: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int state;
			if (length <= 1) {
				state = 0;
			} else {
				state = 1;
			}
			while (true) {
				if (state == 0) {
					int keyIndex = pos;
					char[] target = chars;
					while (true) {
						char ch = target[pos];
						int key;
						switch (keyIndex % 5) {
							case 0:
								key = 15;
								break;
							case 1:
								key = 29;
								break;
							case 2:
								key = 104;
								break;
							case 3:
								key = 65;
								break;
							default:
								key = 103;
								break;
						}
						target[pos] = (char) (key ^ ch);
						pos = keyIndex + 1;
						if (length != 0) {
							break;
						}
						target = chars;
						keyIndex = pos;
						pos = length;
					}
					state = 1;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (step) {
						case 0:
							decoded[index] = value;
							index = 2;
							encoded = "";
							step = 1;
							continue next;
						case 1:
							decoded[index] = value;
							index = 3;
							encoded = "";
							step = 2;
							continue next;
						case 2:
							decoded[index] = value;
							index = 4;
							encoded = "";
							step = 3;
							continue next;
						case 3:
							decoded[index] = value;
							index = 5;
							encoded = "";
							step = 4;
							continue next;
						case 4:
							decoded[index] = value;
							index = 6;
							encoded = "";
							step = 5;
							continue next;
						case 5:
							decoded[index] = value;
							index = 7;
							encoded = "";
							step = 6;
							continue next;
						case 6:
							decoded[index] = value;
							index = 8;
							encoded = "";
							step = 7;
							continue next;
						case 7:
							decoded[index] = value;
							index = 9;
							encoded = "";
							step = 8;
							continue next;
						case 8:
							decoded[index] = value;
							STRINGS = decoded;
							break next;
						default:
							decoded[index] = value;
							index = 1;
							encoded = "";
							step = 0;
							continue next;
					}
				}
				state = 0;
			}
		}
	}

	/**
	 * Outbound path. meta is left null, so toProto writes no meta for wrappers built here.
	 */
	public MessageWrapper(int type, int flags, long timestamp, String text, Object content) {
		this.type = type;
		this.flags = 1;
		this.timestamp = timestamp;
		this.text = text;
		this.body = content;
	}

	/**
	 * Throws InvalidProtocolBufferException when the bytes are not a valid Packet, in which case
	 * no wrapper is produced.
	 */
	public MessageWrapper(byte[] content) throws InvalidProtocolBufferException {

		Packet msg = Packet.parseFrom(content);
		PacketHead head = msg.getHead();
		PacketBody packetBody = msg.getBody();

		this.type = head.getType();
		this.flags = head.getFlags();
		this.timestamp = head.getTimestamp();
		// The local id bytes are decoded as UTF-8. text stays null when the head reports no local
		// id.
		if (head.getLocalId() != null) {
			this.text = head.getLocalId().toStringUtf8();
		}

		meta = packetBody.getMeta();

		// Each type code selects exactly one body field. For example, type 9 reads the count body,
		// which toProto later writes back through setCountProto.
		switch (type) {
		case 6:
			this.body = packetBody.getTimeProto();
			break;
		case 10:
			this.body = packetBody.getTagListProto();
			break;
		case 11:
			this.body = packetBody.getGroupListProto();
			break;
		case 13:
			this.body = packetBody.getType13Proto();
			break;
		case 15:
			this.body = packetBody.getType15Proto();
			break;
		case 16:
			this.body = packetBody.getType16Proto();
			break;
		case 18:
			this.body = packetBody.getIdListProto();
			break;
		case 19:
			this.body = packetBody.getMsgIdListProto();
			break;
		case 23:
			this.body = packetBody.getType23Proto();
			break;
		case 4:
			this.body = packetBody.getNameProto();
			break;
		case 5:
			this.body = packetBody.getDeviceProto();
			break;
		case 8:
			this.body = packetBody.getAliasProto();
			break;
		case 9:
			this.body = packetBody.getCountProto();
			break;
		case 1:
			this.body = packetBody.getType1Proto();
			break;
		case 2:
			this.body = packetBody.getType2Proto();
			break;
		case 12:
			this.body = packetBody.getType12Proto();
			break;
		case 7:
			this.body = packetBody.getType7Proto();
			break;
		case 14:
			this.body = packetBody.getType14Proto();
			break;
		case 3:
			this.body = packetBody.getType3Proto();
			break;
		default:
			// For a type outside the list, a line is printed to standard output and body is left
			// null, so toProto will send only the head and any meta.
			String message = new StringBuilder(STRINGS[1]).append(type).toString();
			System.out.println(new StringBuilder(STRINGS[0]).append(message).toString());
			body = null;
		}

	}

	public final Packet toProto() {
		PacketHeadBuilder proto = PacketHead.newBuilder();
		proto.setType(type);
		proto.setFlags(flags);
		proto.setTimestamp(timestamp);
		// Null, empty or whitespace-only text is skipped, so the head then carries no local id.
		if (this.text != null && !"".equalsIgnoreCase(this.text.trim())) {
			proto.setLocalId(ByteString.copyFromUtf8(this.text));
		}
		PacketBuilder packet = Packet.newBuilder();
		packet.setHead(proto.build());

		int type = this.type;
		Object body = this.body;
		BodyMeta meta = this.meta;
		PacketBodyBuilder bodyBuilder = PacketBody.newBuilder();

		// Only wrappers parsed from bytes have meta. Wrappers built for sending skip this step.
		if (meta != null) {
			bodyBuilder.setMeta(meta);
		}

		// With a null body the packet still gets a body part, containing only the meta or nothing
		// at all.
		if (body != null) {
			// The cast must match the type code. A body of another class throws
			// ClassCastException, for example type 9 holding a TimeProto.
			switch (type) {
			case 6:
				bodyBuilder.setTimeProto((TimeProto) body);
				break;
			case 10:
				bodyBuilder.setTagListProto((TagListProto) body);
				break;
			case 11:
				bodyBuilder.setGroupListProto((GroupListProto) body);
				break;
			case 13:
				bodyBuilder.setType13Proto((Type13Proto) body);
				break;
			case 15:
				bodyBuilder.setType15Proto((Type15Proto) body);
				break;
			case 16:
				bodyBuilder.setType16Proto((Type16Proto) body);
				break;
			case 18:
				bodyBuilder.setIdListProto((IdListProto) body);
				break;
			case 19:
				bodyBuilder.setMsgIdListProto((MsgIdListProto) body);
				break;
			case 23:
				bodyBuilder.setType23Proto((Type23Proto) body);
				break;
			case 4:
				bodyBuilder.setNameProto((NameProto) body);
				break;
			case 5:
				bodyBuilder.setDeviceProto((DeviceProto) body);
				break;
			case 8:
				bodyBuilder.setAliasProto((AliasProto) body);
				break;
			case 9:
				bodyBuilder.setCountProto((CountProto) body);
				break;
			case 1:
				bodyBuilder.setType1Proto((Type1Proto) body);
				break;
			case 2:
				bodyBuilder.setType2Proto((Type2Proto) body);
				break;
			case 12:
				bodyBuilder.setType12Proto((Type12Proto) body);
				break;
			case 7:
				bodyBuilder.setType7Proto((Type7Proto) body);
				break;
			case 14:
				bodyBuilder.setType14Proto((Type14Proto) body);
				break;
			case 3:
				bodyBuilder.setType3Proto((Type3Proto) body);
				break;
			default:
				// A type outside the list with a non-null body only logs a warning, and the packet
				// goes out without that body.
				Logger2.warn(new StringBuilder(STRINGS[9]).append(type).toString());
			}
		}

		packet.setBody(bodyBuilder.build());
		return packet.build();
	}

	public final int getType() {
		return type;
	}

	@Override
	public final String toString() {
		// Type, flags, timestamp and text always appear. The error code appears only when it is 0
		// or higher, and the body only when it is non-null.
		StringBuilder strBuilder = new StringBuilder(STRINGS[5]).append(this.type).append(STRINGS[4])
				.append(this.flags).append(STRINGS[6]).append(this.timestamp).append(STRINGS[8])
				.append(this.text).append(this.errorCode >= 0 ? STRINGS[2] + this.errorCode : "")
				.append(this.body == null ? "" : new StringBuilder(STRINGS[3]).append(body.toString()).toString());
		return strBuilder.toString();
	}

}
