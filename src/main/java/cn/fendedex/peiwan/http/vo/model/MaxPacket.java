package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * BaseModel subclass carrying one float, maxObtainMoney, which stays 0 when it is never set.
 */
public class MaxPacket extends BaseModel {
    float maxObtainMoney;

    public float getMaxObtainMoney() {
        return maxObtainMoney;
    }

    public void setMaxObtainMoney(float maxObtainMoney) {
        this.maxObtainMoney = maxObtainMoney;
    }
}
