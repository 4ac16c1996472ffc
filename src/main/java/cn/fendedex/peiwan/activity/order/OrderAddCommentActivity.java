/*
 * Lets the user rate an order with stars, up to four toggleable tag labels and a text comment,
 * then submit it. openActivity passes the serialized order to onCreate. initView then starts two
 * independent requests that later fill shareInfo and maxObtainMoney. A ChatComment arriving over
 * EventBus may set chatComment, which decides how message state is updated after submission. On
 * success addComment broadcasts OrderComment, then either shows a share dialog or finishes.
 */
package cn.fendedex.peiwan.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.dialog.DialogShare;
import cn.fendedex.peiwan.activity.order.event.OrderComment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.MaxPacket;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderAddCommentParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.event.ChatComment;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.httputil.HttpUtils;
import cn.fendedex.peiwan.util.httputil.listener.GetMaxPacketListener;
import cn.fendedex.peiwan.util.httputil.listener.GetShareInfoListener;
import cn.fendedex.peiwan.util.listener.ShareListener;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class OrderAddCommentActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and usable only after it.
     */
    @Bind(R.id.tvOnTime)
    TextView tvOnTime;
    @Bind(R.id.tvGoodVoice)
    TextView tvGoodVoice;
    @Bind(R.id.tvHighLevel)
    TextView tvHighLevel;
    @Bind(R.id.tvGoodAttitude)
    TextView tvGoodAttitude;
    @Bind(R.id.edComment)
    EditText edComment;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * Read from the intent; every request uses its id, so nothing may run while it is null.
     */
    OrderDetailModel orderDetail;

    /**
     * Stays 0 until getMaxPacket succeeds; DialogShare receives whatever value is set when
     * submission succeeds.
     */
    float maxObtainMoney;
    /**
     * Null until getShareInfo succeeds; a null value or an empty image URL skips the share dialog.
     */
    ShareInfo shareInfo;
    /**
     * Set only by onEventMainThread; while null, addComment updates message state through
     * MessageUtils instead of the Rong received status.
     */
    ChatComment chatComment;

    /**
     * The extra key must match the one read in onCreate, and the model travels as a Serializable.
     */
    public static void openActivity(Context context, OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(context, OrderAddCommentActivity.class);
        intent.putExtra("orderDetailModel", orderDetailModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_comment);
        // Views are bound before any use. Registration happens before the null check, so
        // onDestroy's unregister is balanced even when the activity finishes early.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        this.orderDetail = (OrderDetailModel) getIntent().getSerializableExtra("orderDetailModel");
        // With no order, show a toast and finish without calling initView, so no request runs with
        // a null order.
        if (orderDetail == null) {
            FendedexAppToast.toast("App出现崩溃了...");
            finish();
        } else {
            initView();
        }
    }

    private void initView() {
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters remaining out of 140; typing 25 characters shows 115, and empty
                // text shows 140.
                int size = 140;
                if (s.length() > 0) {
                    size = 140 - s.length();
                }
                tvCount.setText(getString(R.string.add_comment_size, size));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvRight) {
                super.OnRightTitleClick(tvRight);
                // The right title action opens the comment list for this order's seller.
                CommentListActivity.openActivity(OrderAddCommentActivity.this, OrderAddCommentActivity.this.orderDetail.getSeller());
            }
        });

        // The two fetches below run asynchronously and are read only after a successful submit; a
        // late response just means no dialog or a zero amount.
        tvSure.setText("发表评价");
        // 获取分享分信息
        getShareInfo();

        // 获取最大分享分
        getMaxPacket();
    }

    @OnClick({R.id.tvOnTime, R.id.tvGoodVoice, R.id.tvHighLevel, R.id.tvGoodAttitude, R.id.tvSure})
    public void onClick(View view) {
        // The four labels only toggle; only tvSure sends anything.
        switch (view.getId()) {
            case R.id.tvOnTime:
                setIsSelceted(tvOnTime);
                break;
            case R.id.tvGoodVoice:
                setIsSelceted(tvGoodVoice);
                break;
            case R.id.tvHighLevel:
                setIsSelceted(tvHighLevel);
                break;
            case R.id.tvGoodAttitude:
                setIsSelceted(tvGoodAttitude);
                break;
            case R.id.tvSure:
                // 发表评价
                addComment();
                break;
        }
    }


    private void setIsSelceted(TextView textView) {
        // The selected state is the only record of each tag and is read back when the comment is
        // built.
        boolean isSelected = !textView.isSelected();
        textView.setSelected(isSelected);
    }

    private void addComment() {
        // Trimmed, so whitespace-only input counts as empty and nothing is sent.
        String content = edComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            FendedexAppToast.toast("请输入评价内容");
        } else {

            OrderAddCommentParam param = new OrderAddCommentParam();
            param.orderId = orderDetail.getId();
            param.onTime = tvOnTime.isSelected();
            param.goodVoice = tvGoodVoice.isSelected();
            param.highLevel = tvHighLevel.isSelected();
            param.goodAttitude = tvGoodAttitude.isSelected();
            param.content = content;
            param.star = ratingBar.getRating();

            // The loading indicator shown here is cleared in both callbacks below.
            showLoading("评价中");
            MtaUtils.statisticsEvent(this,MtaUtils.EVENT_ORDER_EVALUATE,null);
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int taskid, Object data, Object... param) throws Exception {
                    destroyLoading();

                    // Without a chat event, state is updated through MessageUtils; with one, the
                    // Rong received status is updated below instead.
                    if(chatComment == null){
                        MessageUtils.updateMessageState(true,orderDetail);
                    }

                    // Posted before the isFinishing check, so other subscribers hear about the
                    // comment even if this screen is closing.
                    EventBus.getDefault().post(new OrderComment());
                    if (!isFinishing()) {
                        if(chatComment != null && chatComment.uiMessage!= null){
                            UIMessage uiMessage = chatComment.uiMessage;
                            if(chatComment.textView!= null) {
                                chatComment.textView.setVisibility(View.GONE);
                            }
                            // The message's received status is marked with setDownload and stored
                            // by message id; the null callback means the result is not observed.
                            Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                                    receivedStatus.setDownload();
                            RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);

                        }

                        FendedexAppToast.toast("评价成功");
                        // The dialog appears only when share info with an image has loaded and the
                        // APP_CTRL_IS_SHOW_SHARE flag is true; every other path finishes right
                        // away.
                        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getImageUrl())) {
                            if (!SysDataUtils.isTrue("APP_CTRL_IS_SHOW_SHARE")) {
                                finish();
                                return;
                            }
                            DialogShare mDialogShare = new DialogShare(OrderAddCommentActivity.this, maxObtainMoney);
                            mDialogShare.setDialogSureClickLister(new DialogShare.DialogSureClickLister() {
                                @Override
                                public void sure() {
                                    // Both share outcomes finish the activity; only success
                                    // reports the share with the comment entry, order id and share
                                    // tag.
                                    Utils.share(OrderAddCommentActivity.this, new ShareListener() {
                                        @Override
                                        public void onSuccess() {
                                            ShareParam param = new ShareParam();
                                            param.entry = param.ENTRY_COMMENT;
                                            param.oid = orderDetail.getId();
                                            param.tag = shareInfo.getTag();
                                            HttpUtils.shareReport(param, null);
                                            finish();
                                        }

                                        @Override
                                        public void onFail() {
                                            super.onFail();

                                            finish();
                                        }
                                    }, shareInfo);
                                }
                            });
                            mDialogShare.show();
                        } else {
                            finish();
                        }
                    }
                }

                @Override
                public void onException(int taskid, Exception ex, Object... param) {
                    destroyLoading();
                    // On failure the chat message status is still marked the same way. The
                    // activity stays open, so the user can submit again.
                    if(chatComment != null && chatComment.uiMessage!= null){
                        UIMessage uiMessage = chatComment.uiMessage;
                        Message.ReceivedStatus receivedStatus = uiMessage.getReceivedStatus();
                        receivedStatus.setDownload();
                        RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessageId(), receivedStatus, null);

                    }
                    // Shows the exception's message as the error toast.
                    FendedexAppToast.toast(ex.getMessage());
                }
            }).startPeiwanHead("CommentAdd", param, String.class);
        }

    }

    private void getShareInfo() {
        ShareParam param = new ShareParam();
        // Uses the same comment entry as the share report sent after a successful share.
        param.entry = param.ENTRY_COMMENT;
        param.oid = orderDetail.getId();
        HttpUtils.getShareInfo(param, new GetShareInfoListener() {
            @Override
            public void onSuccess(ShareInfo data) {
                shareInfo = data;
            }
        });

    }

    private void getMaxPacket() {
        HttpUtils.getMaxSharePacket(orderDetail.getId(), new GetMaxPacketListener() {
            @Override
            public void onSuccess(MaxPacket value) {
                // The value is overwritten on every success; if the request fails it keeps its
                // default of 0.
                maxObtainMoney = value.getMaxObtainMoney();
            }
        });
    }

    /**
     * EventBus delivers ChatComment here on the main thread by method naming; each event replaces
     * the previous one.
     */
    public void onEventMainThread(ChatComment event) {
        chatComment = event;
        Log.v("tag","chatComment:"+(event == null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
