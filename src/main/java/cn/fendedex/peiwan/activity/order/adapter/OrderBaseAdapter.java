/*
 * Binds Order objects to item_order_list rows from either the buyer's or the seller's side, chosen
 * by isBuyer. Each bind fills in the game name and order type, the avatar, name, level labels,
 * area, a coloured status label and the formatted total price. datas, context and isBuyer are
 * public, so subclasses can read the list and open screens with the activity. The list is the
 * caller's own and is not copied. Both status colours are resolved once in the constructor and
 * reused on every bind.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.order.Order;
import cn.fendedex.peiwan.util.OrderUtils;
import cn.fendedex.peiwan.util.PriceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderBaseAdapter extends RecyclerView.Adapter<OrderBaseAdapter.ViewHolder> {

    public List<Order> datas;
    public Activity context;
    private LayoutInflater mInflater;
    private int color_green;
    private int color_grey;
    /**
     * When true, rows use buyer wording and show the second level line; when false, they use
     * seller wording and hide that line.
     */
    public boolean isBuyer;

    public OrderBaseAdapter(Activity activity, boolean isBuyer, List<Order> datas) {
        this.datas = datas;
        context = activity;
        mInflater = LayoutInflater.from(activity);
        this.isBuyer = isBuyer;
        // Looking up the colours once here saves a resource lookup on every bind.
        color_green = activity.getResources().getColor(R.color.color_19c8a9);
        color_grey = activity.getResources().getColor(R.color.color_999999);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder hold = new ViewHolder(mInflater.inflate(R.layout.item_order_list, parent, false));
        return hold;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Order order = datas.get(position);
        // OrderUtils turns the numeric order type into a string, which the ordergameName format
        // combines with the game name.
        String type = OrderUtils.getOrderType(order.getOrderType());
        holder.tvGameName.setText(context.getString(R.string.ordergameName, order.getGameName(), type));
        holder.ivhHead.setImageURI(order.getHeadIco());
        if (isBuyer) {
            holder.tvName.setText(context.getString(R.string.orderName_buyer, order.getNickName()));
            holder.tvLevel.setText(context.getResources().getString(R.string.dashen_level, order.getLevel()));
            // Visibility is set in both branches, so a recycled row never keeps the tvLevel2 state
            // of its previous order.
            holder.tvLevel2.setVisibility(View.VISIBLE);
            holder.tvLevel2.setText(context.getResources().getString(R.string.dashen_level_you, order.getBuyerLevel()));
        } else {
            holder.tvName.setText(context.getString(R.string.orderName_seller, order.getNickName()));
            holder.tvLevel.setText(context.getResources().getString(R.string.wanjia_level, order.getBuyerLevel()));
            holder.tvLevel2.setVisibility(View.GONE);
        }
        holder.tvArea.setText(context.getResources().getString(R.string.order_area, order.getArea()));
        // Status codes 0 to 4 each get a label. The buyer and seller wordings differ for codes 0
        // to 2, while 3 and 4 read the same on both sides. Green is used only for code 1 and for a
        // seller viewing code 2; every other known code is grey.
        switch (order.getStatus()) {
            case 0://待接单
                if (isBuyer) {
                    holder.tvOrderState.setText("等待大神接单");
                } else {
                    holder.tvOrderState.setText("等待你接单");
                }
                holder.tvOrderState.setTextColor(color_grey);
                break;
            case 1://已接单
                if (isBuyer) {
                    holder.tvOrderState.setText("卖家已接单");
                } else {
                    holder.tvOrderState.setText("已接单");
                }

                holder.tvOrderState.setTextColor(color_green);
                break;
            case 2://待确认／已交单
                if (isBuyer) {
                    holder.tvOrderState.setText("待确认");
                    holder.tvOrderState.setTextColor(color_grey);
                } else {
                    holder.tvOrderState.setText("已交单");
                    holder.tvOrderState.setTextColor(color_green);
                }

                break;
            case 3://买家确认(已完成)
                holder.tvOrderState.setText("订单已完成");
                holder.tvOrderState.setTextColor(color_grey);
                break;
            case 4://已取消
                holder.tvOrderState.setText("订单已取消");
                holder.tvOrderState.setTextColor(color_grey);
                break;
            // Unknown codes clear the text but set no colour, so the row keeps whatever colour its
            // previous order left.
            default:
                holder.tvOrderState.setText("");
                break;
        }
        // PriceUtils formats the total money in colour 333333, with an empty string as its last
        // argument.
        holder.tvPrice.setText(PriceUtils.setPriceHasZero(context.getResources().getColor(R.color.color_333333), order.getTotalMoney(), ""));
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * OrderBaseAdapter$ViewHolder$$ViewBinder, so they are ready before onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvGameName)
        TextView tvGameName;
        @Bind(R.id.tvOrderState)
        TextView tvOrderState;
        @Bind(R.id.ivHead)
        SimpleDraweeView ivhHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvLevel)
        TextView tvLevel;
        @Bind(R.id.tvLevel2)
        TextView tvLevel2;
        @Bind(R.id.tvArea)
        TextView tvArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
