/*
 * Posts a ChatJiaodan event on the Rong EventBus with the tapped message and the seller operation
 * label, then logs. SellerOperationClickListener schedules it 1500 ms after opening
 * OrderSellerSureActivity.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.util.Log;

import cn.fendedex.peiwan.rongyunsdk.event.ChatJiaodan;

import io.rong.eventbus.EventBus;

// 跳转到订单交单页面后发送ChatJiaodan事件
class SellerJiaodanRunnable implements Runnable {
    private SellerOperationClickListener parent;
    SellerJiaodanRunnable(SellerOperationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ChatJiaodan chatJiao = new ChatJiaodan();
        chatJiao.uiMessage = parent.uiMessage;
        chatJiao.textView = parent.viewHolder.tvSellerOperation;
        EventBus.getDefault().post(chatJiao);
        Log.v("tag", "消息去交单10");
    }
}
