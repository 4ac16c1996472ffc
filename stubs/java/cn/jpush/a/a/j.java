// Replaces JPush's obfuscated protobuf message j, referenced by the project's cn/jpush/b/a/b files: one
// value, built by k. Plain stand-in.
package cn.jpush.a.a;

public class j {

    final long value;

    j(long value) {
        this.value = value;
    }

    public static k j() {
        return new k();
    }
}
