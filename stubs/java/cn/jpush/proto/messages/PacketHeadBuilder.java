// Replaces JPush's protobuf builder of PacketHead, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import com.google.protobuf.jpush.ByteString;

public class PacketHeadBuilder {

    private int type;
    private int flags;
    private long timestamp;
    private ByteString localId;

    public PacketHeadBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public PacketHeadBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public PacketHeadBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Takes null, where the protobuf setter throws NullPointerException.
     */
    public PacketHeadBuilder setLocalId(ByteString localId) {
        this.localId = localId;
        return this;
    }

    public PacketHead build() {
        return new PacketHead(type, flags, timestamp, localId);
    }
}
