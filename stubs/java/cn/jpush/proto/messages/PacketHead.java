// Replaces JPush's protobuf message PacketHead, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import com.google.protobuf.jpush.ByteString;

public class PacketHead {

    final int type;
    final int flags;
    final long timestamp;
    final ByteString localId;

    PacketHead(int type, int flags, long timestamp, ByteString localId) {
        this.type = type;
        this.flags = flags;
        this.timestamp = timestamp;
        this.localId = localId;
    }

    public static PacketHeadBuilder newBuilder() {
        return new PacketHeadBuilder();
    }

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Null when never set, where protobuf gives an empty ByteString.
     */
    public ByteString getLocalId() {
        return localId;
    }
}
