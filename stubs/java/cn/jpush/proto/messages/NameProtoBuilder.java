// Replaces JPush's protobuf builder of NameProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class NameProtoBuilder {

    private long msgId;
    private String name;

    public NameProtoBuilder setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public NameProtoBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NameProto build() {
        return new NameProto(msgId, name);
    }
}
