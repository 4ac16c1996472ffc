// Replaces JPush's protobuf message AliasProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class AliasProto {

    final int level;
    final int flags;
    final String alias;

    AliasProto(int level, int flags, String alias) {
        this.level = level;
        this.flags = flags;
        this.alias = alias;
    }

    public static AliasProtoBuilder newBuilder() {
        return new AliasProtoBuilder();
    }
}
