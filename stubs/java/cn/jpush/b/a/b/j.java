// Replaces JPush's obfuscated request j (missing beside the project's cn/jpush/b/a/b files): command,
// version, id, app key and body of one request. Plain stand-in.
package cn.jpush.b.a.b;

public class j {

    final int command;
    final int version;
    final long rid;
    final String appKey;
    final Object body;

    public j(int command, int version, long rid, String appKey, Object body) {
        this.command = command;
        this.version = version;
        this.rid = rid;
        this.appKey = appKey;
        this.body = body;
    }
}
