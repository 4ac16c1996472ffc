/*
 * Wraps one long id; getUid and setUid read and write that same field, so the accessor names
 * differ from the field name.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class UidParam extends BaseParam {
    public long id;

    public long getUid() {
        return id;
    }

    public void setUid(long uid) {
        this.id = uid;
    }
}
