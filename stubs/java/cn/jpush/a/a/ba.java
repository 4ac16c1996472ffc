// Replaces JPush's obfuscated protobuf builder ba (of az), referenced by the project's cn/jpush/b/a/b
// files. Plain stand-in.
package cn.jpush.a.a;

public class ba {

    private int value;

    public ba a(int value) {
        this.value = value;
        return this;
    }

    public az a() {
        return new az(value);
    }
}
