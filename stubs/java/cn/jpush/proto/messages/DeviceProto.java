// Replaces JPush's protobuf message DeviceProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class DeviceProto {

    final long msgId;
    final int flags;
    final String content;
    final String extra;

    DeviceProto(long msgId, int flags, String content, String extra) {
        this.msgId = msgId;
        this.flags = flags;
        this.content = content;
        this.extra = extra;
    }

    public static DeviceProtoBuilder newBuilder() {
        return new DeviceProtoBuilder();
    }
}
