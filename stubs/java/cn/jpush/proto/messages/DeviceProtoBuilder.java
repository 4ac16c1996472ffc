// Replaces JPush's protobuf builder of DeviceProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class DeviceProtoBuilder {

    private long msgId;
    private int flags;
    private String content;
    private String extra;

    public DeviceProtoBuilder setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public DeviceProtoBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Generated protobuf setters throw NullPointerException on null, but this one stores null.
     */
    public DeviceProtoBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public DeviceProtoBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public DeviceProto build() {
        return new DeviceProto(msgId, flags, content, extra);
    }
}
