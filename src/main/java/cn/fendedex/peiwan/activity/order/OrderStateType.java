/*
 * Integer codes 0 to 4 for order states, each described by the Chinese comment above it.
 */
package cn.fendedex.peiwan.activity.order;

public class OrderStateType {

    //O:全部
    public static final int ORDER_STATE_ALL = 0;
    //1:未完成
    public static final int ORDER_STATE_WEIWANCHENG = 1;

    //2:服务中
    public static final int ORDER_STATE_FUWUZHONG = 2;

    //3:已完成
    public static final int ORDER_STATE_YIWANCHENG = 3;

    //4:已退款
    public static final int ORDER_STATE_YITUIKUAN = 4;
}
