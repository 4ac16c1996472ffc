package cn.fendedex.peiwan.activity.order.event;

/**
 * 买家端确认事件
 */
public class BuyerSure {
}
