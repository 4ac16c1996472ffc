// Replaces JPush's protobuf message IdListProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

import java.util.ArrayList;
import java.util.List;

public class IdListProto {

    final List<Long> ids;

    IdListProto(List<Long> ids) {
        this.ids = ids;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final List<Long> ids = new ArrayList<>();

        public Builder addAllIds(Iterable<Long> values) {
            for (Long value : values) {
                ids.add(value);
            }
            return this;
        }

        public IdListProto build() {
            // Hands over the builder's own list, so later adds change this message, whereas
            // protobuf messages stay immutable.
            return new IdListProto(ids);
        }
    }
}
