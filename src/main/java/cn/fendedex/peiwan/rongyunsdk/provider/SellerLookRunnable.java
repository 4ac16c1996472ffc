/*
 * Posts an OrderMessageTo event with the message and the seller operation label on the greenrobot
 * EventBus. This is a different bus from the Rong one the other runnables use, so subscribers must
 * register there to receive it.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import cn.fendedex.peiwan.rongyunsdk.event.OrderMessageTo;

import de.greenrobot.event.EventBus;

// 跳转到订单详情页面后发送OrderMessageTo事件
class SellerLookRunnable implements  Runnable {
    private SellerLookClickListener parent;
    SellerLookRunnable(SellerLookClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        OrderMessageTo orderMessageTo = new OrderMessageTo();
        orderMessageTo.uiMessage = parent.uiMessage;
        orderMessageTo.textView = parent.viewHolder.tvSellerOperation;
        EventBus.getDefault().post(orderMessageTo);
    }
}
