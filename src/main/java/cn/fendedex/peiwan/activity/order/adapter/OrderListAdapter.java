package cn.fendedex.peiwan.activity.order.adapter;

import android.view.View;

import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailBuyerActivity;
import cn.fendedex.peiwan.activity.order.constants.OrderState;
import cn.fendedex.peiwan.activity.order.event.BuyerSure;
import cn.fendedex.peiwan.http.vo.model.order.Order;

import io.rong.eventbus.EventBus;

import java.util.List;

/**
 * Buyer-side order list. register and unregister must be called as a pair, and BuyerSure events
 * arrive only between the two calls.
 */
public class OrderListAdapter extends OrderBaseAdapter {

    public OrderListAdapter(BaseActivity activity, List<Order> datas) {
        super(activity, true, datas);

    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    int currentPosition;

    String currentOrderId;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers which order was tapped so that a later BuyerSure event updates that
                // order.
                currentPosition = holder.getLayoutPosition();
                currentOrderId = datas.get(currentPosition).getId();
                OrderDetailBuyerActivity.openActivity(context, datas.get(currentPosition).getId());
            }
        });
    }

    public void onEventMainThread(BuyerSure status) {
        // The tapped order is looked up by id, so a refreshed or reordered list still updates the
        // right order, and nothing changes if no order was tapped. The order is set to completed.
        if (datas != null && currentOrderId != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (currentOrderId.equals(datas.get(i).getId())) {
                    //修改状态
                    datas.get(i).setStatus(OrderState.Order_BUYER_SURE);
                    notifyItemChanged(i);
                    break;
                }
            }

        }
    }


    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

}
