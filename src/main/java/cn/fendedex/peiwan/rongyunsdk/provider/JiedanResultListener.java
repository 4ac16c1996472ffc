/*
 * Receives the result of the seller's take-order request started by
 * OrderMessageItemProvider.operationSellerJiedan. On success it hides the seller operation label,
 * marks the Rong message downloaded in memory and through RongIMClient, and toasts the server
 * text. On error code 521 or 522 it only marks the message downloaded and leaves the label
 * visible. Every failure toasts the exception message.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.util.Log;
import android.view.View;

import cn.fendedex.peiwan.http.base.PeiwanException;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class JiedanResultListener implements OnTaskResultListener {
    // 卖手点击“马上接单”，接单成功
    private OrderMessageItemProvider provider;
    private OrderMessageItemProvider.ViewHolderOrder viewHolder;
    private UIMessage uiMessage;
    JiedanResultListener(OrderMessageItemProvider provider, OrderMessageItemProvider.ViewHolderOrder viewHolder, UIMessage uiMessage) {
        this.viewHolder = viewHolder;
        this.uiMessage = uiMessage;
    }

    @Override
    public void onProcessData(int code, Object data, Object... params) throws Exception {
        // Hiding the label matches bindView, which hides the seller button for any downloaded
        // message.
        viewHolder.tvSellerOperation.setVisibility(View.GONE);
        Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
        receivedStatus.setDownload();
        RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
        String msg = (String) data;
        FendedexAppToast.toast(msg);
    }

    @Override
    public void onException(int code, Exception e, Object... params) {
        if (e instanceof PeiwanException) {
            PeiwanException e1 = (PeiwanException) e;
            Log.v("tag", "消息接单onException：" + e1.getErrorCode());
            // Once the message is marked downloaded, the next bindView hides the label as well.
            if (e1.getErrorCode() == 521 || e1.getErrorCode() == 522) {
                Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                receivedStatus.setDownload();
                RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
            }
        }
        FendedexAppToast.toast(e.getMessage());
    }
}
