// Replaces JPush's protobuf message CountProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class CountProto {

    final long msgId;

    CountProto(long msgId) {
        this.msgId = msgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private long msgId;

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public CountProto build() {
            return new CountProto(msgId);
        }
    }
}
