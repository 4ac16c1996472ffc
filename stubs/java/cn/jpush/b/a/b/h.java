// Replaces JPush's obfuscated request type h (type 9 in the project's k.a(json, type)): a request of that
// type without a body. Plain stand-in.
package cn.jpush.b.a.b;

public class h extends k {

    @Override
    final j a(long opaque_id, String appKey) {
        return new j(9, 1, opaque_id, appKey, null);
    }
}
