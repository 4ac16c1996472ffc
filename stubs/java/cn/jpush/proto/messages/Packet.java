// Replaces JPush's protobuf message Packet (head and body), referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

public class Packet {

    final PacketHead head;
    final PacketBody body;

    Packet(PacketHead head, PacketBody body) {
        this.head = head;
        this.body = body;
    }

    public static PacketBuilder newBuilder() {
        return new PacketBuilder();
    }

    /** No wire format is kept by this stand-in, so nothing parses. */
    public static Packet parseFrom(byte[] data) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("protobuf wire format is not part of the stand-in");
    }

    public PacketHead getHead() {
        return head;
    }

    public PacketBody getBody() {
        return body;
    }
}
