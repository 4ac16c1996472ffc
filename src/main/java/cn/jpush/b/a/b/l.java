/*
 * Type-1 message: Gson fills its exposed fields, and a(long, String) puts the result of
 * az.l().a(c) into a j with codes 1 and 1.
 */
package cn.jpush.b.a.b;

import cn.jpush.a.a.az;
import cn.jpush.a.a.ba;

import com.google.gson.jpush.annotations.Expose;

public class l extends k {

    @Expose
    private String a;
    @Expose
    private String b;
    @Expose
    private int c;
    @Expose
    private String d;

    @Override
    final j a(long opaque_id, String appKey) {
        ba body = az.l().a(c);

        return new j(1, 1, opaque_id, appKey, body.a());
    }
}
