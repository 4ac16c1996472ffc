// Replaces JPush's protobuf message TagListProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import java.util.ArrayList;
import java.util.List;

public class TagListProto {

    final long msgId;
    final int idCount;
    final List<Long> ids;

    TagListProto(long msgId, int idCount, List<Long> ids) {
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

        public TagListProto build() {
            // Shares the builder's list, so later adds reach this message, whereas protobuf
            // messages stay immutable.
            return new TagListProto(msgId, idCount, ids);
        }
    }
}
