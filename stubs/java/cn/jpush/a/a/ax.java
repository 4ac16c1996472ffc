// Replaces JPush's obfuscated protobuf builder ax (of aw), referenced by the project's cn/jpush/b/a/b
// files. Plain stand-in.
package cn.jpush.a.a;

public class ax {

    private long value;

    public ax a(long value) {
        this.value = value;
        return this;
    }

    public aw a() {
        return new aw(value);
    }
}
