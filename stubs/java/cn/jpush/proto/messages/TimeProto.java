// Replaces JPush's protobuf message TimeProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class TimeProto {

    final long msgId;

    TimeProto(long msgId) {
        this.msgId = msgId;
    }

    public static TimeProtoBuilder newBuilder() {
        return new TimeProtoBuilder();
    }
}
