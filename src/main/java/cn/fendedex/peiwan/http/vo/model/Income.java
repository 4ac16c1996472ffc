/*
 * Read-only income line whose money sign gives direction, e.g. -500 is 5.00 spent and 1200 is
 * 12.00 earned.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 收入明细：money单位为分，正数收入、负数支出
 */
public class Income extends BaseModel {

    private String remark; // 说明
    private String createAt; // 时间
    private float money; // 金额

    public String getRemark() {
        return remark;
    }

    public String getCreateAt() {
        return createAt;
    }

    public float getMoney() {
        return money;
    }
}
