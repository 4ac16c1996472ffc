// Replaces JPush's protobuf builder of Packet, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class PacketBuilder {

    private PacketHead head;
    private PacketBody body;

    public PacketBuilder setHead(PacketHead value) {
        head = value;
        return this;
    }

    public PacketBuilder setBody(PacketBody value) {
        body = value;
        return this;
    }

    public Packet build() {
        return new Packet(head, body);
    }
}
