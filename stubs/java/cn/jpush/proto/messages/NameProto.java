// Replaces JPush's protobuf message NameProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class NameProto {

    final long msgId;

    NameProto(long msgId) {
        this.msgId = msgId;
    }

    public static NameProtoBuilder newBuilder() {
        return new NameProtoBuilder();
    }
}
