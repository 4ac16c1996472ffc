/*
 * Opens the seller order detail screen for the tapped message and, 1000 ms later, runs
 * SellerLookRunnable to post an OrderMessageTo event. The package-visible uiMessage and viewHolder
 * fields are there for that runnable to read.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.os.Handler;
import android.view.View;

import cn.fendedex.peiwan.activity.order.OrderDetailSellerActivity;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;

import io.rong.imkit.model.UIMessage;

/**
 * 卖手点击“查看详情”
 */
class SellerLookClickListener implements View.OnClickListener {
    private OrderMessageItemProvider provider;
    private OrderMessage orderMessage;
    final UIMessage uiMessage;
    final OrderMessageItemProvider.ViewHolderOrder viewHolder;
    SellerLookClickListener(OrderMessageItemProvider provider, OrderMessage orderMessage, UIMessage uiMessage, OrderMessageItemProvider.ViewHolderOrder viewHolder) {
        this.provider = provider;
        this.orderMessage = orderMessage;
        this.uiMessage = uiMessage;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // context is set only once newView has run; until then the tap does nothing.
        if (provider.context != null) {
            OrderDetailSellerActivity.openActivity(provider.context, "" +orderMessage.getOid());
            new Handler().postDelayed(new SellerLookRunnable(this), 1000);// 跳转到订单详情页面后发送OrderMessageTo事件
        }
    }
}
