/*
 * Full detail of one order: both parties, the game, price terms, times and extra key/value fields.
 * id, status, isTurn, isEstimate, seller and buyer have setters, so a screen can update the model
 * in place after an action. The pricing fields stay read-only.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;
import cn.fendedex.peiwan.http.vo.model.CustomModel;
import java.util.List;

/**
 * 订单详情
 * unit: 1 按小时, 2 按局；isEstimate "1" 已评价；金额单位为分
 */
public class OrderDetailModel extends BaseModel {

    private String id; // 订单id
    private String orderNo; // 订单号
    private int status; // 订单状态
    private int isTurn;
    private String reqRefundAt; // 退款申请
    /**
     * A String, so test with "1".equals(isEstimate); a null value then reads as not rated.
     */
    private String isEstimate; // 是否已评价
    /**
     * seller and buyer are long user ids, the same width as uid in Attention, Fans and
     * HomeMePingjiaData.
     */
    private long seller; // 卖家uid
    private long buyer; // 买家uid
    private int orderType; // 订单类型
    /**
     * Worked example: unit 1, price 3000 and amount 2 mean two hours at 30.00 each. totalMoney
     * comes from the server and is not computed here, so nothing in this class ties it to price
     * times amount.
     */
    private int unit; // 计价单位
    private float price; // 单价
    private int amount; // 数量
    private float totalMoney; // 总金额
    private String gameName; // 游戏名
    private String gameIco; // 游戏图标
    private String level; // 陪玩段位
    private String area; // 大区
    private String buyerLevel; // 买家段位
    private String createAt; // 下单时间
    private List<CustomModel> ext; // 扩展信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsTurn() {
        return isTurn;
    }

    public void setIsTurn(int isTurn) {
        this.isTurn = isTurn;
    }

    public String getReqRefundAt() {
        return reqRefundAt;
    }

    public String getIsEstimate() {
        return isEstimate;
    }

    public void setIsEstimate(String isEstimate) {
        this.isEstimate = isEstimate;
    }

    public long getSeller() {
        return seller;
    }

    public void setSeller(long seller) {
        this.seller = seller;
    }

    public long getBuyer() {
        return buyer;
    }

    public void setBuyer(long buyer) {
        this.buyer = buyer;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getUnit() {
        return unit;
    }

    public float getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIco() {
        return gameIco;
    }

    public String getLevel() {
        return level;
    }

    public String getArea() {
        return area;
    }

    public String getBuyerLevel() {
        return buyerLevel;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<CustomModel> getExt() {
        return ext;
    }
}
