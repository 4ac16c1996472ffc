// Replaces JPush's obfuscated protobuf message aw, referenced by the project's cn/jpush/b/a/b files: one
// value, built by ax. Plain stand-in.
package cn.jpush.a.a;

public class aw {

    final long value;

    aw(long value) {
        this.value = value;
    }

    public static ax j() {
        return new ax();
    }
}
