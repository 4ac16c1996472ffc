/*
 * Carries three float amounts through plain getters and setters; nothing keeps total equal to
 * drawCash plus unDrawCash, and float rounding can make such a sum differ slightly.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;

public class InComeTotal extends BaseModel {
    float total;
    float drawCash;
    float unDrawCash;

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getDrawCash() {
        return drawCash;
    }

    public void setDrawCash(float drawCash) {
        this.drawCash = drawCash;
    }

    public float getUnDrawCash() {
        return unDrawCash;
    }

    public void setUnDrawCash(float unDrawCash) {
        this.unDrawCash = unDrawCash;
    }
}
