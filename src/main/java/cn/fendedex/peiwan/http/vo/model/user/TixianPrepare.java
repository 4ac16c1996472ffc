/*
 * Bundles what a cash-out screen loads together: a minimum amount, the current Quota, a list of
 * banks and auth data. It does not extend BaseModel, unlike Quota.
 */
package cn.fendedex.peiwan.http.vo.model.user;

import java.util.List;

public class TixianPrepare {
    /**
     * Held separately from quota; no code here compares an amount against this minimum.
     */
    float minQuota;
    Quota quota;
    List<Bank> bankList;
    AuthInfo authInfo;


    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public List<Bank> getBankList() {
        return bankList;
    }

    public void setBankList(List<Bank> bankList) {
        this.bankList = bankList;
    }

    public float getMinQuota() {
        return minQuota;
    }

    public void setMinQuota(float minQuota) {
        this.minQuota = minQuota;
    }

    public Quota getQuota() {
        return quota;
    }

    public void setQuota(Quota quota) {
        this.quota = quota;
    }

}
