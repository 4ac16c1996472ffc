// Replaces JPush's protobuf message AliasProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class AliasProto {

    final int level;
    final int flags;

    AliasProto(int level, int flags) {
        this.level = level;
        this.flags = flags;
    }

    public static AliasProtoBuilder newBuilder() {
        return new AliasProtoBuilder();
    }
}
