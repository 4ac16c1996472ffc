/*
 * Holds a Bank with three float amounts, exposed only through plain getters and setters, so
 * whatever code fills it decides how the amounts relate.
 */
package cn.fendedex.peiwan.activity.my.object;

import cn.fendedex.peiwan.http.base.BaseModel;
import cn.fendedex.peiwan.http.vo.model.user.Bank;

public class Tixian extends BaseModel {
    /**
     * Stays null until setBank is called; the getters return the last value set, or 0 for the
     * amounts.
     */
    private Bank bank;
    private float totalMoney;
    private float litmitMoney;
    private float usefulMoney;

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public float getUsefulMoney() {
        return usefulMoney;
    }

    public void setUsefulMoney(float usefulMoney) {
        this.usefulMoney = usefulMoney;
    }

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public float getLitmitMoney() {
        return litmitMoney;
    }

    public void setLitmitMoney(float litmitMoney) {
        this.litmitMoney = litmitMoney;
    }
}
