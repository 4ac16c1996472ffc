package cn.fendedex.peiwan.activity.order.event;

/**
 * 订单评价成功
 */
public class OrderComment {
}
