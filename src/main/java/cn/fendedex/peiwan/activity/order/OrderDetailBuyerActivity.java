/*
 * Shows an order from the buyer's side. Once the base activity hands over the loaded order, three
 * requests fill in the seller card, the share red packet and its maximum amount, and the single
 * action button is chosen from the order status. The button either confirms the order over the
 * network, opens a new order for the same seller, or opens the comment screen. The orderDetail
 * field holds the loaded order for these callbacks. The orderMessage field comes from an event-bus
 * event and links the page to a chat message, so confirming or commenting can update that message
 * too.
 */
package cn.fendedex.peiwan.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.event.BuyerSure;
import cn.fendedex.peiwan.activity.order.event.OrderComment;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.MaxPacket;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.order.GetSellerParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.rongyunsdk.event.ChatComment;
import cn.fendedex.peiwan.rongyunsdk.event.OrderMessageTo;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetMaxPacketListener;
import cn.fendedex.peiwan.util.httputil.listener.GetShareInfoListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.SharePacketView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 买家订单详情
 */
public class OrderDetailBuyerActivity extends OrderDetailBaseActivity {
    @Bind(R.id.sharePacketView)
    SharePacketView sharePacketView;
    /**
     * Default upper amount for the share view until getMaxPacket replaces it with the server's
     * value. The share-info and max-packet requests can finish in either order, so each one calls
     * setData with whatever the other has stored so far.
     */
    float mMaxPacket=1000f;
    /**
     * Stays null until the share-info request succeeds, which is only attempted for status 3.
     * getMaxPacket can call setData while this is still null.
     */
    ShareInfo mShareInfo;
    /**
     * Set in onOrderLoaded and read by the later callbacks. Only getSellerInfo and the comment
     * event check it for null; the other methods assume the order has already loaded.
     */
    OrderDetailModel orderDetail;
    /**
     * Holds the most recent OrderMessageTo received from the event bus, or null if none arrived.
     * operationSure takes a different path depending on whether it is set.
     */
    OrderMessageTo orderMessage;


    /**
     * The order id travels as the "oid" extra, so the reading side must use the same key.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailBuyerActivity.class);
        intent.putExtra("oid", id);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the action area from the status. Status 2 shows confirm; status 3 shows order-again
     * if isEstimate is "1", otherwise comment; status 4 shows order-again. Any other status adds
     * nothing. For example, status 3 with isEstimate "0" shows the comment label, and a click
     * opens the comment screen.
     */
    @Override
    void bindButtons(final OrderDetailModel data, FrameLayout frameButton) {
        // Cleared first because this runs again after confirming and after a comment event;
        // without it, the buttons would stack.
        frameButton.removeAllViews();
        //确认订单、再来一单、去评价
        View btnView = LayoutInflater.from(this).inflate(R.layout.layout_btn_sure, frameButton, false);
        final TextView tvSure = (TextView) btnView.findViewById(R.id.tvSure);
        switch (data.getStatus()) {
            case 2://确认订单
                tvSure.setText("确认订单");
                frameButton.addView(btnView);
                break;
            case 3://去评价、再来一单
                if ("1".equals(data.getIsEstimate())) {
                    tvSure.setText("再来一单");
                } else {
                    tvSure.setText("去评价");
                }
                frameButton.addView(btnView);
                break;
            case 4://再来一单
                tvSure.setText("再来一单");
                frameButton.addView(btnView);
                break;
        }
        // Reads status and isEstimate at click time, so the action follows later changes to the
        // same data object.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = data.getStatus();
                if (status == 2) {
                    operationSure(data);
                } else if (status == 3) {
                    if ("1".equals(data.getIsEstimate())) {
                        operationOrder(data);
                    } else {
                        operationAppraise(data);
                    }
                } else if (status == 4) {
                    operationOrder(data);
                }
            }
        });
    }


    /**
     * Fetches the seller through "UserGetSeller" and replaces the content frame with a seller
     * card. Nothing happens if the order has not loaded or the response is null, and failures are
     * silently ignored.
     */
    private void getSellerInfo() {
        if (orderDetail != null) {
            GetSellerParam param = new GetSellerParam();
            param.id = orderDetail.getSeller();
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int taskId, Object callBackData, Object... args) throws Exception {
                    if (callBackData != null) {
                        final SellerInfo info = (SellerInfo) callBackData;

                        {
                            // Cleared so that a repeated load replaces the card rather than adding
                            // a second one.
                            frameContent.removeAllViews();
                            View view = LayoutInflater.from(OrderDetailBuyerActivity.this).inflate(R.layout.view_order_seller2, frameContent, false);
                            LinearLayout layoutHome = (LinearLayout) view.findViewById(R.id.layoutHome);
                            ImageView ivType = (ImageView) view.findViewById(R.id.ivType);
                            SimpleDraweeView ivHead = (SimpleDraweeView) view.findViewById(R.id.ivHead);
                            TextView tvSellerName = (TextView) view.findViewById(R.id.tvSellerName);
                            TextView tvOrderCount = (TextView) view.findViewById(R.id.tvOrderCount);
                            TextView tvGame1 = (TextView) view.findViewById(R.id.tvGame1);
                            TextView tvGame2 = (TextView) view.findViewById(R.id.tvGame2);
                            TextView tvChat = (TextView) view.findViewById(R.id.tvChat);
                            //点击事件
                            layoutHome.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // The seller id is narrowed with an int cast for the
                                        // home-page screen.
                                        HomePageActivity.openActivity(OrderDetailBuyerActivity.this, (int) orderDetail.getSeller());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            tvChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // The seller id, turned into a string, is the chat target;
                                        // the nickname comes from the fetched seller info.
                                        RongyunUtils.openPrivateChat(OrderDetailBuyerActivity.this, orderDetail.getSeller() + "", info.getNickName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            //数据
                            ivHead.setImageURI(info.getHead());
                            tvSellerName.setText(info.getNickName());
                            tvOrderCount.setText(getString(R.string.orderCount_2, info.getOrderCount()));
                            List<String> games = info.getGameNames();
                            // Shows at most two game tags, and names after the second are ignored.
                            // A null or empty list leaves both tags as the layout defines them.
                            if (games != null && games.size() != 0) {
                                if (games.size() >= 2) {
                                    tvGame1.setText(games.get(0));
                                    tvGame2.setText(games.get(1));
                                    tvGame1.setVisibility(View.VISIBLE);
                                    tvGame2.setVisibility(View.VISIBLE);
                                } else {
                                    tvGame1.setText(games.get(0));
                                    tvGame1.setVisibility(View.VISIBLE);
                                }
                            }
                            // Order type 1 selects one badge image; every other type gets the
                            // other one.
                            if (orderDetail.getOrderType() == 1) {
                                ivType.setImageResource(R.drawable.bm);
                            } else {
                                ivType.setImageResource(R.drawable.bs);
                            }
                            frameContent.addView(view);
                        }


                    }
                }

                @Override
                public void onException(int taskId, Exception e, Object... args) {

                }
            }).startPeiwanHead("UserGetSeller", param, SellerInfo.class);
        }
    }

    /**
     * Only status 3 requests share info. On success the share view is made visible and filled with
     * the current maximum. It then gets a new param carrying the order id, the order entry and the
     * tag returned by the server.
     */
    private void getShareInfo() {
        if (orderDetail.getStatus() == 3) {//仅状态3时获取分享信息
            ShareParam shareParam = new ShareParam();
            shareParam.entry = shareParam.ENTRY_ORDER;
            shareParam.oid = orderDetail.getId();
            HttpUtils.getShareInfo(shareParam, new GetShareInfoListener() {
                @Override
                public void onSuccess(ShareInfo shareInfo) {
                    mShareInfo = shareInfo;
                    sharePacketView.setVisibility(View.VISIBLE);
                    sharePacketView.setData(mShareInfo, mMaxPacket);

                    ShareParam p = new ShareParam();
                    p.oid = orderDetail.getId();
                    p.entry = p.ENTRY_ORDER;
                    p.tag = shareInfo.getTag();
                    sharePacketView.setParam(p);
                }
            });
        }
    }
    /**
     * Requested for every status, even when the share view stays hidden. The result overwrites the
     * 1000 default and refreshes the view.
     */
    private void getMaxPacket() {
        HttpUtils.getMaxSharePacket(orderDetail.getId(), new GetMaxPacketListener() {
            @Override
            public void onSuccess(MaxPacket maxPacket) {
                mMaxPacket=maxPacket.getMaxObtainMoney();
                sharePacketView.setData(mShareInfo, mMaxPacket);
            }
        });
    }
    /**
     * Overrides the base hook that receives the loaded order. Storing orderDetail has to come
     * first, because all three requests read it.
     */
    @Override
    final void onOrderLoaded(OrderDetailModel data) {
        orderDetail = data;
        getSellerInfo();
        getShareInfo();
        getMaxPacket();
    }

    //确认订单
    final void operationSure(final OrderDetailModel data) {
        // Sends "OrderOpt" with the buyer-confirm type. On success the local data moves to status
        // 3 with isTurn 1, the status area and button are redrawn, and a BuyerSure event is
        // posted.
        OrderOperationParam param = new OrderOperationParam();
        param.oid = data.getId();
        param.type = param.TYPE_BUYER_SURE;
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int taskId, Object callBackData, Object... args) throws Exception {
                //修改单聊信息
                if (orderMessage == null) {
                    // Without a chat link, the stored message state is updated from orderDetail.
                    // With a link, the linked message itself is changed further below instead.
                    MessageUtils.updateMessageState(true, orderDetail);
                }
                // Status is set locally so that bindButtons, which reads it, shows the comment
                // button without reloading the order.
                data.setStatus(3);
                data.setIsTurn(1);
                refreshOrderState(data);
                bindButtons(data, getFrameButton());
                EventBus.getDefault().post(new BuyerSure());
                if (orderMessage != null && orderMessage.uiMessage!=null) {
                    UIMessage uiMessage=orderMessage.uiMessage;
                    Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                    // Marks the linked message's received status as downloaded and saves it
                    // through the IM client, passing no callback. The label tied to the message is
                    // then hidden.
                    receivedStatus.setDownload();
                    RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);
                    orderMessage.textView.setVisibility(View.GONE);
                }
                // The success payload was requested as String and is shown directly as the toast.
                FendedexAppToast.toast((String) callBackData);
            }

            @Override
            public void onException(int taskId, Exception e, Object... args) {
                // On failure the local state is left unchanged and only the exception message is
                // shown.
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("OrderOpt", param, String.class);
    }

    //继续下单
    final void operationOrder(OrderDetailModel data) {
        if (data != null) {
            // Starts a new order with the same seller; null data does nothing.
            OrderCreateNewActivity.openActivity(this,data.getSeller());
        }
    }

    //去评价
    final void operationAppraise(final OrderDetailModel data) {
        if (data != null) {
            OrderAddCommentActivity.openActivity(this,data);

            //如果有单聊消息，发起更新界面的通知
            if(orderMessage!=null) {
                // The Handler is bound to the calling thread's looper. After 1500 ms it posts
                // ChatComment, with the message and label read from orderMessage at the moment the
                // delay fires.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ChatComment event=new ChatComment();
                        event.uiMessage=orderMessage.uiMessage;
                        event.textView=orderMessage.textView;
                        EventBus.getDefault().post(event);
                    }
                }, 1500);
            }
        }
    }

    @Override
    final String getRequestUrl() {
        // Endpoint name the base activity uses to load this order.
        return "OrderDetailForBuyer";
    }

    @Override
    final boolean isSeller() {
        return true;
    }

    public void onEventMainThread(OrderComment event) {
        if (orderDetail != null) {
            // A comment event marks the order as commented, so the rebuilt button becomes
            // order-again. The event is ignored before the order loads.
            orderDetail.setIsEstimate("1");
            bindButtons(orderDetail, getFrameButton());
        }
    }
    public void onEventMainThread(OrderMessageTo event) {
        // Only the latest link is kept; a later event replaces it.
        orderMessage=event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the onEventMainThread methods receive events. The matching unregister
        // in onDestroy keeps the bus from holding this activity after it is gone.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
