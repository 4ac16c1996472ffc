// Replaces JPush's obfuscated protobuf message az, referenced by the project's cn/jpush/b/a/b files: one
// value, built by ba. Plain stand-in.
package cn.jpush.a.a;

public class az {

    final int value;

    az(int value) {
        this.value = value;
    }

    public static ba l() {
        return new ba();
    }
}
