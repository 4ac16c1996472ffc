/*
 * Handles the OrderOpt reply for OrderSellerSureActivity. On success it updates message state when
 * no chat event is held, ends loading, posts SellerOperation(2), marks the chat message as
 * downloaded and hides its text view, then finishes the activity. On failure it ends loading,
 * marks the chat message the same way, and shows the exception message, leaving the screen open
 * for another try.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import cn.fendedex.peiwan.activity.order.event.SellerOperation;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import de.greenrobot.event.EventBus;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;

class SubmitResultListener implements OnTaskResultListener {
    OrderSellerSureActivity activity;

    public SubmitResultListener(OrderSellerSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProcessData(int index, Object result, Object... flag) throws Exception {
        // Runs only when the screen was not reached through a ChatJiaodan event. When one exists,
        // the block below updates that chat message instead.
        if (activity.chatEvent == null) {

            MessageUtils.updateMessageState(false, activity.orderDetailModel);
        }
        activity.destroyLoading();
        EventBus.getDefault().post(new SellerOperation(2));
        // Errors while touching the chat message are printed and swallowed so the finish below
        // still runs.
        try {
            if (activity.chatEvent != null && activity.chatEvent.uiMessage != null) {
                UIMessage uiMessage = activity.chatEvent.uiMessage;


                if (activity.chatEvent.textView != null) {
                    activity.chatEvent.textView.setVisibility(View.GONE);
                }
                io.rong.imlib.model.Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                receivedStatus.setDownload();
                // The null third argument passes no result callback for the status change.
                RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public void onException(int index, Exception e, Object... flag) {
        activity.destroyLoading();

        // The chat message is marked here too, even though the order step failed.
        if (activity.chatEvent != null && activity.chatEvent.uiMessage != null) {
            UIMessage uiMessage = activity.chatEvent.uiMessage;

            if (activity.chatEvent.textView != null) {
                activity.chatEvent.textView.setVisibility(View.GONE);
            }
            io.rong.imlib.model.Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
            receivedStatus.setDownload();
            RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
        }
        FendedexAppToast.toast(e.getMessage());
    }
}
