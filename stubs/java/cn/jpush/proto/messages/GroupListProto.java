// Replaces JPush's protobuf message GroupListProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import java.util.ArrayList;
import java.util.List;

public class GroupListProto {

    final long msgId;
    final int idCount;
    final List<Long> ids;

    GroupListProto(long msgId, int idCount, List<Long> ids) {
        this.msgId = msgId;
        this.idCount = idCount;
        this.ids = ids;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private long msgId;
        private int idCount;
        private final List<Long> ids = new ArrayList<>();

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setIdCount(int idCount) {
            this.idCount = idCount;
            return this;
        }

        public Builder addAllIds(Iterable<Long> values) {
            for (Long value : values) {
                ids.add(value);
            }
            return this;
        }

        public GroupListProto build() {
            // Unlike protobuf, the built message shares the builder's list, so ids added to this
            // builder later also appear in it.
            return new GroupListProto(msgId, idCount, ids);
        }
    }
}
