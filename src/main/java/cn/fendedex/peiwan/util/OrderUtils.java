/*
 * Maps an order's status code to short and long status texts, worded for whichever side is viewing
 * it, and maps the order type code to its label.
 */
package cn.fendedex.peiwan.util;

/**
 * 订单文字
 * status: 0 未接单, 1 已接单, 2 陪玩师交单, 3 买家确认(已完成), 4 已取消
 * isBuyer: true 为买家(大佬)看到的文字，false 为大神看到的文字
 */
public class OrderUtils {

    /**
     * Statuses 3 and 4 read the same for both sides; an unknown status gives "" rather than null.
     */
    public static String getOrderState(int status, boolean isBuyer) {
        switch (status) {
            case 0:
                return isBuyer ? "等待大神接单" : "等待你接单";
            case 1:
                return isBuyer ? "卖家已接单" : "已接单";
            case 2:
                return isBuyer ? "待确认" : "已交单";
            case 3:
                return "订单已完成";
            case 4:
                return "订单已取消";
            default:
                return "";
        }
    }

    /**
     * Unlike getOrderState, every known status here has wording that differs for the buyer and the
     * other side, except status 4 on the non-buyer side.
     */
    public static String getOrderStateDesc(int status, boolean isBuyer) {
        switch (status) {
            case 0:
                return isBuyer ? "已付款，请等待大神接单" : "买家已付款，请尽快接单";
            case 1:
                return isBuyer ? "大神已接单，正在为你服务" : "服务完成后请提交交单";
            case 2:
                return isBuyer ? "大神已交单，请确认订单" : "已交单，等待买家确认";
            case 3:
                return isBuyer ? "订单已完成，快去评价吧" : "买家已确认，收入已到账";
            case 4:
                return isBuyer ? "订单已取消，款项已退回" : "订单已取消";
            default:
                return "";
        }
    }

    /**
     * 订单类型：1 八妹，其他 八神
     */
    public static String getOrderType(int type) {
        // Any type other than 1, including 0 or negative values, gets the second label.
        return type == 1 ? "八妹" : "八神";
    }
}
