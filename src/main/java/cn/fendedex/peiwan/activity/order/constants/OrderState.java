/*
 * Distinct integer codes 0 to 4 for the order states, kept as shared constants so callers compare
 * states by value.
 */
package cn.fendedex.peiwan.activity.order.constants;

public class OrderState {
    /**
     * 未接单
     */
    public static final int Order_JIEDAN_UN = 0;
    public static final int Order_JIEDAN = 1;
    /**
     * 陪玩师交单
     */
    public static final int Order_SELLER_JIAODAN = 2;
    /**
     * 买家确认收货
     */
    public static final int Order_BUYER_SURE = 3;
    /**
     * 订单取消
     */
    public static final int Order_CANCEL = 4;
}
