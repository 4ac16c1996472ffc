/*
 * Holds one int operation code, set at construction and kept in a public field.
 */
package cn.fendedex.peiwan.activity.order.event;

/**
 * 卖家端订单操作事件
 */
public class SellerOperation {

    public int operation;

    public SellerOperation(int operation) {
        this.operation = operation;
    }
}
