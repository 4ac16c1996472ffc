// Replaces JPush's obfuscated protobuf builder k (of j), referenced by the project's cn/jpush/b/a/b
// files. Plain stand-in.
package cn.jpush.a.a;

public class k {

    private long value;

    public k a(long value) {
        this.value = value;
        return this;
    }

    public j a() {
        return new j(value);
    }
}
