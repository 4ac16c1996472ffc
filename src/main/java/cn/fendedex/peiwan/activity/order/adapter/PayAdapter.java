/*
 * Shows a list of integer payment codes as rows with an icon and a label, and reports the tapped
 * code to one registered listener. The caller's list is held, not copied. onBindViewHolder maps
 * each code to its visuals and attaches a new click handler on every bind.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {
    private List<Integer> datas;
    private LayoutInflater mInflater;
    OnitemClick itemClickListener;

    public PayAdapter(Activity context, List<Integer> datas) {
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayAdapter.ViewHolder(mInflater.inflate(R.layout.item_pay_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PayAdapter.ViewHolder holder, int position) {
        // pay is final so the click handler below captures this row's code; rebinding a recycled
        // holder replaces the listener, so a tap reports the row's current code.
        final int pay = datas.get(position);
        // Only codes 7 and 11 get an icon and label; e.g. a list [7, 11, 3] shows two labelled
        // rows and one blank row that still reports 3 when tapped.
        if (pay == 7) {
            holder.ivIcon.setImageResource(R.drawable.zfbpay);
            holder.tvName.setText("支付宝");
        } else if (pay == 11) {
            holder.ivIcon.setImageResource(R.drawable.wxpay);
            holder.tvName.setText("微信");
        } else {
            //其他支付方式：无图标，名称为空
            holder.ivIcon.setImageResource(R.color.color_111111);
            holder.tvName.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnitemClick is called are ignored.
                if (itemClickListener != null) {
                    itemClickListener.OnitemClickListener(pay);
                }
            }
        });
    }

    /**
     * Holds a single listener; a later call replaces it, and null turns tap reporting off.
     */
    public void setOnitemClick(OnitemClick listite) {
        itemClickListener = listite;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivIcon and tvName from the inflated item_pay_list row, so both ids must exist
            // in that layout.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnitemClick {
        void OnitemClickListener(int pay);
    }
}
