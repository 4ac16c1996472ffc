// Replaces JPush's obfuscated packet b (a request with its sequence number), referenced by the project's
// cn/jpush/b/a/b/k.java. Plain stand-in.
package cn.jpush.b.a.a;

import cn.jpush.b.a.b.j;

public class b {

    final int sequence;
    final j request;

    public b(int sequence, j request) {
        this.sequence = sequence;
        this.request = request;
    }
}
