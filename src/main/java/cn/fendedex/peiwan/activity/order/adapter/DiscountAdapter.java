/*
 * Lists Discount entries in item_discount rows with title, code and expiry. It copies each
 * discount's selected flag onto the row and its three text views, so all four share one selected
 * state.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.user.Discount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter {


    public DiscountAdapter(List data) {
        super(R.layout.item_discount, data);
    }

    @Override
    protected final void convert(BaseViewHolder holder, Object item) {
        Discount discount=(Discount)item;
        View itemView=holder.itemView;
        TextView tvDiscount=holder.getView(R.id.tvDiscount);
        TextView tvNum=holder.getView(R.id.tvNum);
        TextView tvDate=holder.getView(R.id.tvDate);

        tvDiscount.setText(discount.getTitle());
        tvNum.setText(discount.getCode());
        // The expiry value is joined with the suffix 过期, so a null expiry displays as "null过期".
        tvDate.setText(discount.getExpiresAt()+"过期");
        // Both branches set every view, because a recycled row keeps the selected state of the
        // discount it showed before.
        if(discount.isSelected()){
            itemView.setSelected(true);
            tvDiscount.setSelected(true);
            tvNum.setSelected(true);
            tvDate.setSelected(true);
        }else {
            itemView.setSelected(false);
            tvDiscount.setSelected(false);
            tvNum.setSelected(false);
            tvDate.setSelected(false);
        }
    }
}
