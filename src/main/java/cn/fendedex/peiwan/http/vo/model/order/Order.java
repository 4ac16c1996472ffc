/*
 * Order list row that is read-only except status, which has a setter so a list can show a new
 * state for one row without reloading. The id is a String, unlike the numeric user ids elsewhere.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 订单列表项
 * status: 0 未接单, 1 已接单, 2 已交单, 3 已完成, 4 已取消；totalMoney单位为分
 */
public class Order extends BaseModel {

    private String id; // 订单id
    private int status; // 订单状态
    private int orderType; // 订单类型
    private String gameName; // 游戏名
    private String headIco; // 对方头像
    private String nickName; // 对方昵称
    private String level; // 陪玩段位
    private String buyerLevel; // 买家段位
    private String area; // 大区
    /**
     * A float in fen, so 4000 shows as 40.00 after dividing by 100.
     */
    private float totalMoney; // 总金额

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHeadIco() {
        return headIco;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getBuyerLevel() {
        return buyerLevel;
    }

    public String getArea() {
        return area;
    }

    public float getTotalMoney() {
        return totalMoney;
    }
}
