// Replaces JPush's protobuf builder of AliasProto, referenced by the project's cn/jpush/protocol/request files. Plain stand-in.
package cn.jpush.proto.messages;

public class AliasProtoBuilder {

    private int level;
    private int flags;
    private String alias;

    public AliasProtoBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public AliasProtoBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public AliasProtoBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public AliasProto build() {
        return new AliasProto(level, flags, alias);
    }
}
