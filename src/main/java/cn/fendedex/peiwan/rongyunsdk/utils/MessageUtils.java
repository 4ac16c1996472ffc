/*
 * Turns an order into an OrderOperation that carries the order id, its status and a conversation
 * target. It then starts PeiwanService with action code 5 so that conversation's message state is
 * updated.
 */
package cn.fendedex.peiwan.rongyunsdk.utils;

import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.service.PeiwanService;
import cn.fendedex.peiwan.service.object.OrderOperation;

public class MessageUtils {

    /**
     * 更新单个会话消息状态
     */
    public static void updateMessageState(boolean isSell, OrderDetailModel orderModel) {
        OrderOperation operation = new OrderOperation();
        operation.oid = orderModel.getId();
        operation.oidState = orderModel.getStatus();

        // isSell picks the seller as the target and otherwise the buyer, and concatenation turns
        // the id into a string, e.g. an id of 1024 becomes "1024".
        if (isSell) {
            operation.targetId = orderModel.getSeller() + "";
        } else {
            operation.targetId = orderModel.getBuyer() + "";
        }

        //5: 更新会话消息状态
        PeiwanService.startService(5, operation);
    }

}
