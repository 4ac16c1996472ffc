// Replaces JPush's protobuf message NameProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class NameProto {

    final long msgId;
    final String name;

    NameProto(long msgId, String name) {
        this.msgId = msgId;
        this.name = name;
    }

    public static NameProtoBuilder newBuilder() {
        return new NameProtoBuilder();
    }
}
