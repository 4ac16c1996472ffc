/*
 * Handles taps on the seller operation label according to the order status. Status 0 asks the
 * provider to send the take-order request, and JiedanResultListener then updates the card. Status
 * 1 opens OrderSellerSureActivity with a small order model and posts ChatJiaodan 1500 ms later.
 * Other statuses do nothing, matching bindView, which hides the label for them.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.os.Handler;
import android.view.View;

import cn.fendedex.peiwan.activity.order.OrderSellerSureActivity;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;

import io.rong.imkit.model.UIMessage;

/**
 * 卖手点击“马上接单”或者“马上交单”
 * 1、接单：调接口
 * 2、交单：打开交单页面
 */
class SellerOperationClickListener implements View.OnClickListener {
    private OrderMessageItemProvider provider;
    private OrderMessage orderMessage;
    final UIMessage uiMessage;
    final OrderMessageItemProvider.ViewHolderOrder viewHolder;
    SellerOperationClickListener(OrderMessageItemProvider provider, OrderMessage orderMessage, UIMessage uiMessage, OrderMessageItemProvider.ViewHolderOrder viewHolder) {
        this.provider = provider;
        this.orderMessage = orderMessage;
        this.uiMessage = uiMessage;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        // The status is read at tap time, so it reflects any change made to the shared
        // OrderMessage after binding.
        if (orderMessage.getStatus() == 0) {
            provider.operationSellerJiedan(orderMessage.getOid() + "", uiMessage, viewHolder);
        } else if (orderMessage.getStatus() == 1) {
            OrderDetailModel detailModel = new OrderDetailModel();
            detailModel.setId(orderMessage.getOid() + "");
            detailModel.setStatus(orderMessage.getStatus());
            // This screen gets the buyer id, whereas the buyer's review path passes the seller id.
            detailModel.setBuyer(orderMessage.getBuyerId());
            OrderSellerSureActivity.openActivity(provider.context, detailModel);
            // 跳转到订单交单页面后发送ChatJiaodan事件
            new Handler().postDelayed(new SellerJiaodanRunnable(this), 1500);
        }
    }
}
