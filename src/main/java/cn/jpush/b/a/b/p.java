/*
 * Type-3 message whose a(long, String) passes the long field b to aw.j().a and puts the result
 * into a j tagged 3.
 */
package cn.jpush.b.a.b;

import cn.jpush.a.a.aw;
import cn.jpush.a.a.ax;

import com.google.gson.jpush.annotations.Expose;

public class p extends k {

    public static final String a = p.class.getName();

    @Expose
    private long b;
    @Expose
    private String c;

    @Override
    final j a(long opaque_id, String appKey) {
        ax body = aw.j().a(b);

        return new j(3, 1, opaque_id, appKey, body.a());
    }
}
