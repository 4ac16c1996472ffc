/*
 * Shows balance records in item_list_income rows: the remark, the time, and the amount formatted
 * by PriceUtils.getPrice into one of two string templates. Amounts above zero use the add template
 * in a green-teal colour; the rest use the deduction template in black.
 */
package cn.fendedex.peiwan.activity.my.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Income;
import cn.fendedex.peiwan.util.PriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 余额记录适配器
 */
public class IncomeAdapter extends BaseQuickAdapter<Income, BaseViewHolder> {

    private Context context;
    /**
     * Both colours are read once in the constructor and reused for every row.
     */
    private int colot_jian;
    private int color_add;

    public IncomeAdapter(Context mcontext, List<Income> data) {
        super(R.layout.item_list_income, data);
        this.context = mcontext;
        color_add = context.getResources().getColor(R.color.color_19c8a9);
        colot_jian = context.getResources().getColor(R.color.color_000000);
    }

    @Override
    protected void convert(BaseViewHolder helper, Income model) {
        helper.setText(R.id.tvRemark, model.getRemark());
        helper.setText(R.id.tvTime, model.getCreateAt());
        float price = model.getMoney();
        TextView tvPrice = helper.getView(R.id.tvPrice);

        // Only strictly positive amounts count as income; zero falls to the deduction branch, so 0
        // is shown in black with the income_money_jian template.
        if (price > 0) {
            tvPrice.setTextColor(color_add);
            tvPrice.setText(context.getString(R.string.income_money_add, PriceUtils.getPrice(price)));
        } else {
            tvPrice.setTextColor(colot_jian);
            tvPrice.setText(context.getString(R.string.income_money_jian, PriceUtils.getPrice(price)));
        }
    }


}
