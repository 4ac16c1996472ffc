package cn.fendedex.peiwan.activity.order.adapter;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.activity.order.OrderDetailSellerActivity;
import cn.fendedex.peiwan.activity.order.event.SellerOperation;
import cn.fendedex.peiwan.http.vo.model.order.Order;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Seller-side order list. A SellerOperation event applies to the order tapped last, in every tab
 * that holds it; orderState decides how it changes the list.
 */
public class OrderListSellerAdapter extends OrderBaseAdapter {

    private int orderState;

    public OrderListSellerAdapter(Activity activity, List<Order> datas, int orderState) {
        super(activity, false, datas);
        this.orderState = orderState;

    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    int currentPosition;

    // The id of the order tapped last in any tab: every tab's adapter finds it in its own list.
    private static String tappedId;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The order is captured at bind time, so a tap opens this order even if the list changes
        // before the tap.
        final Order order = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped order is recorded for the SellerOperation handler that runs after
                // the seller acts.
                tappedId = order.getId();
                OrderDetailSellerActivity.openActivity(context, order.getId());
            }
        });
    }

    //卖家操作订单后更新当前点击的条目
    public void onEventMainThread(SellerOperation status) {
        currentPosition = -1;
        for (int i = 0; datas != null && i < datas.size(); i++) {
            if (datas.get(i).getId().equals(tappedId)) {
                currentPosition = i;
            }
        }
        if (currentPosition >= 0) {
            // With orderState 0 the order's status becomes the event's operation and the row
            // stays. With 1 or 2 the row is removed.
            switch (orderState) {
                case 0:
                    //修改状态
                    datas.get(currentPosition).setStatus(status.operation);
                    notifyItemChanged(currentPosition);

                    break;
                case 1:
                    //把该条数据移除
                    datas.remove(currentPosition);
                    // Full refresh, because removing a row shifts every later position.
                    notifyDataSetChanged();
                    break;
                case 2:
                    //把该条数据移除
                    datas.remove(currentPosition);
                    notifyDataSetChanged();
                    break;
            }
        }
    }


    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}
