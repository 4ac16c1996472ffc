package cn.jpush.b.a.b;

import com.google.gson.jpush.annotations.Expose;

public class r extends k {
    @Expose
    private long a;
    @Expose
    private String b;
    @Expose
    private String c;

    @Override
    final j a(long opaque_id, String appKey) {
        cn.jpush.a.a.k body = cn.jpush.a.a.j.j().a(a);

        return new j(7, 1, opaque_id, appKey, body.a());
    }
}
