// Replaces JPush's protobuf builder of TimeProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class TimeProtoBuilder {

    private long msgId;

    public TimeProtoBuilder setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public TimeProto build() {
        return new TimeProto(msgId);
    }
}
