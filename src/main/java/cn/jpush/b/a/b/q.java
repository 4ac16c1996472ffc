/*
 * Type-12 message whose a(long, String) passes the long field a to u.j().a and puts the result
 * into a j tagged 12.
 */
package cn.jpush.b.a.b;

import cn.jpush.a.a.u;
import cn.jpush.a.a.v;

import com.google.gson.jpush.annotations.Expose;

public class q extends k {

    @Expose
    private long a;
    @Expose
    private String b;
    @Expose
    private String c;

    @Override
    final j a(long opaque_id, String appKey) {
        v body = u.j().a(a);

        return new j(12, 1, opaque_id, appKey, body.a());
    }
}
