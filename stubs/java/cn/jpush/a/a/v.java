// Replaces JPush's obfuscated protobuf builder v (of u), referenced by the project's cn/jpush/b/a/b
// files. Plain stand-in.
package cn.jpush.a.a;

public class v {

    private long value;

    public v a(long value) {
        this.value = value;
        return this;
    }

    public u a() {
        return new u(value);
    }
}
