/*
 * Posts an OrderMessageTo event on the Rong EventBus with the tapped message and the buyer
 * operation label; BuyerOperationClickListener schedules it 1500 ms after opening the buyer order
 * detail screen.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import cn.fendedex.peiwan.rongyunsdk.event.OrderMessageTo;

import io.rong.eventbus.EventBus;

class BuyerDetailRunnable implements Runnable {
    private BuyerOperationClickListener parent;
    BuyerDetailRunnable(BuyerOperationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        OrderMessageTo orderMessageTo = new OrderMessageTo();
        orderMessageTo.uiMessage = parent.uiMessage;
        orderMessageTo.textView = parent.viewHolder.tvBuyerOperation;
        EventBus.getDefault().post(orderMessageTo);
    }
}
