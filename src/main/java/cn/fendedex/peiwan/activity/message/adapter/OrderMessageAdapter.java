/*
 * Shows a list of OrderMessage items in a RecyclerView, one row layout per item. The constructor
 * keeps the caller's list by reference and caches an inflater and two colours from the activity.
 * onCreateViewHolder inflates item_order_message_list, and the ViewHolder fills its view fields
 * through ButterKnife. onBindViewHolder then writes the item's subtitle and receipt time and sets
 * a click handler that shows a toast. Changes the caller makes to the list appear once the
 * RecyclerView is told to refresh.
 */
package cn.fendedex.peiwan.activity.message.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.util.DateUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OrderMessageAdapter extends RecyclerView.Adapter<OrderMessageAdapter.ViewHolder> {

    private Activity context;

    private LayoutInflater mInflater;
    private List<OrderMessage> datas;

    private int color_pw,color_wc;

    public OrderMessageAdapter(BaseActivity context, List<OrderMessage> datas){
        this.datas = datas;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        color_pw = context.getResources().getColor(R.color.color_ff3333);
        color_wc = context.getResources().getColor(R.color.color_666666);
    }


    @Override
    public OrderMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false lets the XML layout params apply while leaving it
        // to the RecyclerView to add the row.
        return new ViewHolder(mInflater.inflate(R.layout.item_order_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderMessageAdapter.ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so datas is non-null whenever
        // this runs.
        final OrderMessage message = datas.get(position);

        holder.tvTitle.setText(message.getSubTitle());
        // DateUtils.getTimeDes turns the raw received time into display text.
        holder.tvTime.setText(DateUtils.getTimeDes(message.getReceivedTime()));

        // A listener is set on every bind because rows are recycled; it replaces the one left from
        // the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FendedexAppToast.toast("处理.....");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Holds one row's views; onBindViewHolder writes only tvTitle and tvTime.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivPic)
        SimpleDraweeView ivPic;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvContentTime)
        TextView tvContentTime;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
