/*
 * Posts a ChatComment event on the Rong EventBus carrying the tapped order message and the buyer
 * operation label; BuyerOperationClickListener runs it 1500 ms after opening the review screen.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import cn.fendedex.peiwan.rongyunsdk.event.ChatComment;

import io.rong.eventbus.EventBus;

class BuyerCommentRunnable implements Runnable {
    private BuyerOperationClickListener parent;
    BuyerCommentRunnable(BuyerOperationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ChatComment chatComment = new ChatComment();
        chatComment.uiMessage = parent.uiMessage;
        chatComment.textView = parent.viewHolder.tvBuyerOperation;
        EventBus.getDefault().post(chatComment);
    }
}
