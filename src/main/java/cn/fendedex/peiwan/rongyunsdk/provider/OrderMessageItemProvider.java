/*
 * Renders Rong IM messages of type OrderMessage as an order card and wires its buttons to order
 * actions. newView inflates the item layout and stores a ViewHolderOrder as the view tag. bindView
 * compares the logged-in uid with the message's seller id to show the seller or buyer panel, and
 * picks the button text from the order status and the downloaded flag. It then attaches fresh
 * click listeners holding this provider, the message and the holder. Those listeners call back
 * into operationSellerJiedan and operationBuyerSure, whose result listeners update the same
 * holder, and they use the context that newView records.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 订单消息内容的展示Provider，继承自IContainerItemProvider.MessageProvider，并加上@ProviderTag注解。
 */
@ProviderTag(messageContent = OrderMessage.class,showPortrait = false, showSummaryWithName = false)
public class OrderMessageItemProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {

    /**
     * Holds the views of one order card for both roles; after bindView, only one of relaSeller and
     * relaBuyer is visible.
     */
    class ViewHolderOrder {
        @Bind(R.id.relaSeller)
        RelativeLayout relaSeller;
        @Bind(R.id.tvSellerTitle)
        TextView tvSellerTitle;
        @Bind(R.id.tvSellerSubtitle)
        TextView tvSellerSubtitle;
        @Bind(R.id.ivSellerGame)
        SimpleDraweeView ivSellerGame;
        @Bind(R.id.tvSellerlook)
        TextView tvSellerlook;
        @Bind(R.id.tvSellerOperation)
        TextView tvSellerOperation;
        @Bind(R.id.relaBuyer)
        RelativeLayout relaBuyer;
        @Bind(R.id.tvBuyerTitle)
        TextView tvBuyerTitle;
        @Bind(R.id.tvBuyerSubtitle)
        TextView tvBuyerSubtitle;
        @Bind(R.id.ivBuyerGame)
        SimpleDraweeView ivBuyerGame;
        @Bind(R.id.tvBuyerOperation)
        TextView tvBuyerOperation;

        public ViewHolderOrder(View view) {
            // Binding fills every annotated field from the inflated view before newView stores the
            // holder as the tag.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * -1 means the uid has not been read yet. bindView replaces it with the logged-in user's.
     */
    private int uid = -1;
    /**
     * Set by newView; the click listeners use it to open activities, so it holds the context of
     * the most recently inflated item.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_message, null);
        ViewHolderOrder viewHolder = new ViewHolderOrder(view);
        // bindView reads the holder back from this tag, so every view it receives must come from
        // newView.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, final OrderMessage orderMessage, final UIMessage uiMessage) {
        // The stored uid is read again whenever it changed (another account logged in since).
        if (uid != FendedexAppPrefs.getUid()) {
            this.uid = FendedexAppPrefs.getUid();
            Log.v("tag", "OrderMessageItemProvider uid==-1");
        }
        ViewHolderOrder viewHolder = (ViewHolderOrder) v.getTag();
        String title = orderMessage.getTitle();
        String subTitle = orderMessage.getSubTitle();
        // The seller panel shows only when the logged-in uid equals the seller id; every other
        // viewer sees the buyer panel.
        if (uid == orderMessage.getSellerId()) {
            viewHolder.relaSeller.setVisibility(View.VISIBLE);
            viewHolder.relaBuyer.setVisibility(View.GONE);
            viewHolder.tvSellerTitle.setText(title);
            viewHolder.tvSellerSubtitle.setText(subTitle);
            viewHolder.ivSellerGame.setImageURI(orderMessage.getGameIco());

            String titleColor = orderMessage.getTitleColor();
            try {
                if (!TextUtils.isEmpty(titleColor)) {
                    // titleColor is hex without the leading '#', so 'FF8800' becomes '#FF8800'. A
                    // malformed value throws IllegalArgumentException, which is caught below, and
                    // the title color is left unchanged.
                    viewHolder.tvSellerTitle.setTextColor(Color.parseColor("#" + titleColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Seller buttons show only on messages not yet marked downloaded: status 0 offers
            // '马上接单', status 1 offers '马上交单', and every other case hides the button.
            if (!uiMessage.getReceivedStatus().isDownload()) {
                if (orderMessage.getStatus() == 0) {
                    viewHolder.tvSellerOperation.setText("马上接单");
                    viewHolder.tvSellerOperation.setVisibility(View.VISIBLE);
                } else if (orderMessage.getStatus() == 1) {
                    viewHolder.tvSellerOperation.setText("马上交单");
                    viewHolder.tvSellerOperation.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSellerOperation.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvSellerOperation.setVisibility(View.GONE);
            }
            // Listeners are recreated on each bind because the holder is reused across messages
            // and each listener captures the current message.
            viewHolder.tvSellerlook.setOnClickListener(new SellerLookClickListener(this, orderMessage, uiMessage, viewHolder));
            viewHolder.tvSellerOperation.setOnClickListener(new SellerOperationClickListener(this, orderMessage, uiMessage, viewHolder));
        } else {//买手
            viewHolder.relaBuyer.setVisibility(View.VISIBLE);
            viewHolder.relaSeller.setVisibility(View.GONE);
            viewHolder.tvBuyerTitle.setText(title);
            viewHolder.tvBuyerSubtitle.setText(subTitle);
            viewHolder.ivBuyerGame.setImageURI(orderMessage.getGameIco());

            String titleColor = orderMessage.getTitleColor();
            try {
                if (!TextUtils.isEmpty(titleColor)) {
                    viewHolder.tvBuyerTitle.setTextColor(Color.parseColor("#" + titleColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int status = orderMessage.getStatus();
            // 操作文字显示
            if (status == 0 || status == 1 || status == 4) {
                viewHolder.tvBuyerOperation.setText("查看详情");
            } else {
                // Any other status on a handled message also reads "查看详情". Otherwise 2 offers
                // confirming and 3 offers reviewing, and other statuses read "查看详情".
                if (uiMessage.getReceivedStatus().isDownload()) {
                    viewHolder.tvBuyerOperation.setText("查看详情");
                } else {
                    if (status == 0 || status == 1 || status == 4) {
                        viewHolder.tvBuyerOperation.setText("查看详情");
                    } else if (status == 2) {
                        viewHolder.tvBuyerOperation.setText("确认完成");
                    } else if (status == 3) {
                        viewHolder.tvBuyerOperation.setText("去评价");
                    } else {
                        viewHolder.tvBuyerOperation.setText("查看详情");
                    }
                }
            }
            // Unlike the seller button, the buyer button is always visible, because every buyer
            // status gets a label.
            viewHolder.tvBuyerOperation.setVisibility(View.VISIBLE);
            viewHolder.tvBuyerOperation.setOnClickListener(new BuyerOperationClickListener(this, uiMessage, orderMessage, viewHolder));
        }
    }

    @Override
    public Spannable getContentSummary(OrderMessage orderMessage) {
        // Rong IM shows this as the conversation summary, which here is only the order title.
        return new SpannableString(orderMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int position, OrderMessage orderMessage, UIMessage uiMessage) {
        // Tapping the card body only logs; the actions run from the button listeners.
        Log.v("tag", " OrderMessageItemProvider onItemClick");
    }

    //卖手接单
    final void operationSellerJiedan(String oid, final UIMessage uiMessage, ViewHolderOrder viewHolder) {
        OrderOperationParam param = new OrderOperationParam();
        // oid arrives already as a string, and the type field selects the take-order operation of
        // the 'OrderOpt' call.
        param.oid = oid;
        param.type = param.TYPE_SELLER_JIEDAN;
        // The String result goes to JiedanResultListener, which hides the seller button and marks
        // the message downloaded.
        new PeiwanHttpService(new JiedanResultListener(this, viewHolder, uiMessage)).startPeiwanHead("OrderOpt", param, String.class);
    }

    // 买手确认完成
    final void operationBuyerSure(OrderMessage orderMessage, final UIMessage uiMessage, ViewHolderOrder viewHolder) {
        OrderOperationParam param = new OrderOperationParam();
        param.oid = orderMessage.getOid() + "";
        param.type = param.TYPE_BUYER_SURE;
        // On success, BuyerSureResultListener moves the message to status 3 and relabels the buyer
        // button.
        new PeiwanHttpService(new BuyerSureResultListener(this, orderMessage, uiMessage, viewHolder)).startPeiwanHead("OrderOpt", param, String.class);
    }
}
