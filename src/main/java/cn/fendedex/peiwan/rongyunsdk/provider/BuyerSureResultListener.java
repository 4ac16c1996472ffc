/*
 * Receives the result of the buyer's confirm request started by
 * OrderMessageItemProvider.operationBuyerSure. On success it sets the local order message to
 * status 3 and marks the Rong message downloaded, both in memory and through RongIMClient. It then
 * shows the server's text and relabels the buyer button. On error code 521 or 522 it applies the
 * same status and download change but leaves the label alone. Every exception ends in a toast of
 * its message.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.util.Log;

import cn.fendedex.peiwan.http.base.PeiwanException;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

// 买手点击“确认完成”，确认完成成功
class BuyerSureResultListener implements OnTaskResultListener {
    private OrderMessageItemProvider provider;
    private OrderMessage orderMessage;
    private UIMessage uiMessage;
    private OrderMessageItemProvider.ViewHolderOrder viewHolder;
    BuyerSureResultListener(OrderMessageItemProvider provider, OrderMessage orderMessage, UIMessage uiMessage, OrderMessageItemProvider.ViewHolderOrder viewHolder) {
        this.orderMessage = orderMessage;
        this.uiMessage = uiMessage;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onProcessData(int code, Object data, Object... params) throws Exception {
        // The status is set before the label check below, so that check sees 3 and the button
        // reads '去评价'.
        orderMessage.setStatus(3);
        // 设置为已下载状态
        Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
        receivedStatus.setDownload();
        // Writing the flag through RongIMClient stores it beyond this UIMessage object; the null
        // callback ignores the outcome.
        RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
        // 设置提示
        String msg = (String) data;
        // data is cast to String because operationBuyerSure starts the request with String.class
        // as the result type.
        FendedexAppToast.toast(msg);
        int status = orderMessage.getStatus();
        if (status == 0 || status == 1) {
            viewHolder.tvBuyerOperation.setText("查看详情");
        } else if (status == 3) {
            viewHolder.tvBuyerOperation.setText("去评价");
        }
    }

    @Override
    public void onException(int code, Exception e, Object... params) {
        if (e instanceof PeiwanException) {
            PeiwanException e1 = (PeiwanException) e;
            Log.v("tag", "消息确认订单PeiwanException:" + e1.getErrorCode());
            if (e1.getErrorCode() == 521 || e1.getErrorCode() == 522) {
                orderMessage.setStatus(3);
                Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                receivedStatus.setDownload();
                RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
            }
        }
        FendedexAppToast.toast(e.getMessage());
    }
}
