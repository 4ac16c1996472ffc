// Replaces JPush's obfuscated protobuf message u, referenced by the project's cn/jpush/b/a/b files: one
// value, built by v. Plain stand-in.
package cn.jpush.a.a;

public class u {

    final long value;

    u(long value) {
        this.value = value;
    }

    public static v j() {
        return new v();
    }
}
