/*
 * Holds cash-out amounts as three floats plus a paySecurity string, all behind plain getters and
 * setters. No code here checks that total equals drawCash plus unDrawCash.
 */
package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 提现额度
 */
public class Quota extends BaseModel {
    float total;
    float drawCash;
    float unDrawCash;

    /**
     * The only non-numeric field; no code here reads or checks its content.
     */
    String paySecurity;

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

    public String getPaySecurity() {
        return paySecurity;
    }

    public void setPaySecurity(String paySecurity) {
        this.paySecurity = paySecurity;
    }
}
