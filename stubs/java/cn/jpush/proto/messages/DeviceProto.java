// Replaces JPush's protobuf message DeviceProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class DeviceProto {

    final long msgId;
    final int flags;

    DeviceProto(long msgId, int flags) {
        this.msgId = msgId;
        this.flags = flags;
    }

    public static DeviceProtoBuilder newBuilder() {
        return new DeviceProtoBuilder();
    }
}
