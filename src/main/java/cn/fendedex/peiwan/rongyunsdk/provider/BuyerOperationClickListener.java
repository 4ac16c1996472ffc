/*
 * Handles taps on the buyer's operation label, choosing the action from the message's downloaded
 * flag and then the order status. A downloaded message only opens the buyer detail screen.
 * Otherwise, statuses 0, 1 and 4 open detail and schedule an OrderMessageTo post, status 2 calls
 * the provider's confirm request, and status 3 opens the review screen and schedules a ChatComment
 * post. The package-visible uiMessage and viewHolder fields are read by those delayed runnables.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.os.Handler;
import android.view.View;

import cn.fendedex.peiwan.activity.order.OrderAddCommentActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailBuyerActivity;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;

import io.rong.imkit.model.UIMessage;

/**
 * 买手点击“查看详情”、“确认完成”或者“去评价”
 */
class BuyerOperationClickListener implements View.OnClickListener {
    private OrderMessageItemProvider provider;
    final UIMessage uiMessage;
    private OrderMessage orderMessage;
    final OrderMessageItemProvider.ViewHolderOrder viewHolder;

    BuyerOperationClickListener(OrderMessageItemProvider provider, UIMessage uiMessage, OrderMessage orderMessage, OrderMessageItemProvider.ViewHolderOrder viewHolder) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.orderMessage = orderMessage;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The result listeners set this flag once an order operation succeeds, so a handled
        // message offers nothing beyond details.
        if (uiMessage.getReceivedStatus().isDownload()) {
            OrderDetailBuyerActivity.openActivity(provider.context, "" + orderMessage.getOid());
        } else {
            int status = orderMessage.getStatus();
            // Statuses outside 0 to 4 match no branch, so the tap has no effect.
            if (status == 1 || status == 0 || status == 4) {
                // 1、查看详情
                OrderDetailBuyerActivity.openActivity(provider.context, "" + orderMessage.getOid());
                // 跳转到订单详情后发送OrderMessageTo事件
                new Handler().postDelayed(new BuyerDetailRunnable(this), 1500);
            } else if (status == 2) {
                // 点击“确认完成”
                provider.operationBuyerSure(orderMessage, uiMessage, viewHolder);
            } else if (status == 3) {
                // 点击“去评价”
                OrderDetailModel detailModel = new OrderDetailModel();
                // The review screen gets a minimal model built from the message: the order id as a
                // string, the current status (3 here) and the seller id.
                detailModel.setId(orderMessage.getOid() + "");
                detailModel.setStatus(orderMessage.getStatus());
                detailModel.setSeller(orderMessage.getSellerId());
                OrderAddCommentActivity.openActivity(provider.context, detailModel);
                // 跳转到订单评论后发送评论事件
                new Handler().postDelayed(new BuyerCommentRunnable(this), 1500);
            }
        }
    }
}
