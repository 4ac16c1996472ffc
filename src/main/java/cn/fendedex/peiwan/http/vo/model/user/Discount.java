package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 优惠券：金额单位为分
 */
public class Discount extends BaseModel {

    private long id;
    private String code; // 券码
    private String title; // 名称
    private String expiresAt; // 过期时间
    private float minimum; // 最低消费
    private float deductions; // 抵扣金额
    private boolean use; // 是否已使用
    private boolean selected; // 界面选中状态

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getDeductions() {
        return deductions;
    }

    public boolean isUse() {
        return use;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
