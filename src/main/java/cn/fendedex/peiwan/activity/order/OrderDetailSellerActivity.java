/*
 * Shows the seller-side order detail screen and drives its two actions, taking the order (jiedan)
 * and submitting it (jiaoDan). The base class loads the order from "OrderDetailForSeller", calls
 * onOrderLoaded, which fetches the buyer's profile into frameContent, and calls bindButtons for
 * the bottom action. A successful jiedan posts SellerOperation(1) on the greenrobot EventBus, and
 * onEventMainThread then sets status 1 and rebuilds the button into the submit action. An
 * OrderMessageTo event, when one arrives, links the screen to a chat message, so taking or
 * submitting the order also updates that message's state and view.
 */
package cn.fendedex.peiwan.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.event.SellerOperation;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.rongyunsdk.event.ChatJiaodan;
import cn.fendedex.peiwan.rongyunsdk.event.OrderMessageTo;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetSellerInfoListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class OrderDetailSellerActivity extends OrderDetailBaseActivity {

    /**
     * Set only in onOrderLoaded; stays null until the order loads, so the event handler and
     * getBuyerInfo check it first.
     */
    OrderDetailModel orderDetailModel;
    String tip;
    /**
     * Null unless an OrderMessageTo event was delivered. Its presence decides whether the chat
     * message or MessageUtils is updated.
     */
    OrderMessageTo orderMessage;

    /**
     * Starts this screen for one order, passing its id in the "oid" extra.
     */
    public static void openActivity(Context context, String oid){
        Intent intent = new Intent(context, OrderDetailSellerActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the handlers below only get events
        // while the screen exists.
        EventBus.getDefault().register(this);
        // Fee tip from system data; when it is empty, the buyer view hides its tip line.
        tip = SysDataUtils.getSysDataString("ORDER_FEE_TIP");
    }

    @Override
    final String getRequestUrl() {
        return "OrderDetailForSeller";
    }

    @Override
    final void onOrderLoaded(OrderDetailModel model) {
        // Keeps the model before getBuyerInfo, because that method and the button handlers read
        // the field.
        orderDetailModel = model;
        getBuyerInfo();
    }

    @Override
    final void bindButtons(final OrderDetailModel model, FrameLayout frameButton) {
        // Cleared first because this runs again after every status change; without it the old and
        // new buttons would stack.
        frameButton.removeAllViews();
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_btn_sure, frameButton, false);
        TextView tvSure = (TextView) bottomView.findViewById(R.id.tvSure);
        // Status 0 gets the take-order button and status 1 the submit button; any other status
        // leaves the frame empty.
        switch (model.getStatus()) {
            case 0:
                tvSure.setText("马上接单");
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jiedan(model);
                    }
                });
                frameButton.addView(bottomView);
                break;
            case 1:
                tvSure.setText("马上交单");
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jiaoDan();
                    }
                });
                frameButton.addView(bottomView);
                break;
        }
    }

    @Override
    final boolean isSeller() {
        return false;
    }

    /**
     * Sends an "OrderOpt" request with the seller take-order type. On success it shows the
     * server's text, then updates the order state through the event bus.
     */
    final void jiedan(final OrderDetailModel model) {
        OrderOperationParam param = new OrderOperationParam();
        param.oid = model.getId();
        param.type = param.TYPE_SELLER_JIEDAN;
        PeiwanHttpService orderOptTask = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int what, Object data, Object... ext) throws Exception {
                String result = (String) data;
                FendedexAppToast.toast(result);
                // With no linked chat message, MessageUtils is updated directly from the loaded
                // model instead.
                if (orderMessage == null) {
                    MessageUtils.updateMessageState(false, orderDetailModel);
                }
                // Handled by onEventMainThread(SellerOperation): for example, status 0 becomes 1,
                // the state is refreshed, and the button switches to submit.
                SellerOperation event = new SellerOperation(1);
                EventBus.getDefault().post(event);
                // Marks the linked chat message as downloaded in Rong IM and hides its text view,
                // so the chat stops offering the action.
                if (orderMessage != null && orderMessage.uiMessage != null) {
                    UIMessage uiMessage = orderMessage.uiMessage;
                    Message.ReceivedStatus status = uiMessage.getReceivedStatus();
                    status.setDownload();
                    RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(),
                            status, null);
                    orderMessage.textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(int what, Exception ex, Object... ext) {
                // Failure only shows the exception message; the status and buttons stay unchanged.
                FendedexAppToast.toast(ex.getMessage());
            }
        });
        orderOptTask.startPeiwanHead("OrderOpt", param, String.class);
    }

    /**
     * Opens the confirm screen right away; the chat notice is sent only when a chat message is
     * linked.
     */
    final void jiaoDan() {
        OrderSellerSureActivity.openActivity(this, orderDetailModel);
        if (orderMessage != null) {
            //提示对方已交单
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatJiaodan chatJiaodan = new ChatJiaodan();
                    chatJiaodan.uiMessage = orderMessage.uiMessage;
                    chatJiaodan.textView = orderMessage.textView;
                    io.rong.eventbus.EventBus.getDefault().post(chatJiaodan);
                }
            }, 1500);
        }
    }

    /**
     * 获取买家信息
     */
    private void getBuyerInfo() {
        // Does nothing until the order has loaded. The buyer's id is looked up through
        // getSellerInfo.
        if (orderDetailModel != null) {
            HttpUtils.getSellerInfo(orderDetailModel.getBuyer(), new GetSellerInfoListener() {
                @Override
                public void onSuccess(final SellerInfo info) {
                    // Replaces any earlier content so a repeat load does not add a second buyer
                    // view.
                    frameContent.removeAllViews();
                    View bottomView = LayoutInflater.from(OrderDetailSellerActivity.this).inflate(R.layout.view_order_buyer, frameContent, false);
                    final TextView tvSellerTip = (TextView) bottomView.findViewById(R.id.tvSellerTip);
                    final SimpleDraweeView ivHead = (SimpleDraweeView) bottomView.findViewById(R.id.ivHead);
                    final TextView tvName = (TextView) bottomView.findViewById(R.id.tvName);
                    TextView tvChat = (TextView) bottomView.findViewById(R.id.tvChat);
                    final TextView tvGame1 = (TextView) bottomView.findViewById(R.id.tvGame1);
                    final TextView tvGame2 = (TextView) bottomView.findViewById(R.id.tvGame2);
                    // The tip was read in onCreate, so it is already set by the time this callback
                    // runs.
                    if (TextUtils.isEmpty(tip)) {
                        tvSellerTip.setVisibility(View.GONE);
                    } else {
                        tvSellerTip.setVisibility(View.VISIBLE);
                        tvSellerTip.setText(tip);
                    }
                    List<String> gameNames = info.getGameNames();
                    // Null or empty shows no game label, one name fills tvGame1 only, and two or
                    // more fill both labels; names after the second are ignored.
                    if (gameNames == null || gameNames.size() == 0) {
                        //nothing to do
                    } else if (gameNames.size() >= 2) {
                        tvGame1.setText(gameNames.get(0));
                        tvGame2.setText(gameNames.get(1));
                        tvGame1.setVisibility(View.VISIBLE);
                        tvGame2.setVisibility(View.VISIBLE);
                    } else {
                        tvGame1.setText(gameNames.get(0));
                        tvGame1.setVisibility(View.VISIBLE);
                    }
                    ivHead.setImageURI(info.getHead());
                    tvName.setText(info.getNickName());
                    tvChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The buyer id is turned into a String by concatenation. A failure
                                // to open the chat is only printed.
                                RongyunUtils.openPrivateChat(OrderDetailSellerActivity.this,
                                        orderDetailModel.getBuyer() + "",
                                        info.getNickName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    frameContent.addView(bottomView);
                }
            });
        }
    }

    /**
     * Delivered on the main thread. It is ignored before the order loads; otherwise the posted
     * status is applied and the state and buttons are rebuilt.
     */
    public void onEventMainThread(SellerOperation event) {
        if (orderDetailModel != null) {
            orderDetailModel.setStatus(event.operation);
            refreshOrderState(orderDetailModel);
            bindButtons(orderDetailModel, getFrameButton());
        }
    }

    /**
     * Only stores the event; it takes effect the next time jiedan or jiaoDan runs.
     */
    public void onEventMainThread(OrderMessageTo event) {
        orderMessage = event;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
