/*
 * Lists discounts in item_list_discount rows, showing the title, expiry and code through format
 * strings. Each row's tvUse label reads "已使用" in grey for a used discount or "立即使用" in white
 * otherwise. Tapping an unused one posts SwitchMenu(1) on the default EventBus and finishes the
 * host screen when the context is an Activity.
 */
package cn.fendedex.peiwan.activity.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.event.SwitchMenu;
import cn.fendedex.peiwan.http.vo.model.user.Discount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import de.greenrobot.event.EventBus;

public class DiscountAdapter extends BaseQuickAdapter<Discount, BaseViewHolder> {


    Context context;
    /**
     * Both colours are resolved once in the constructor, so convert does not look up resources on
     * every row.
     */
    private int colotr_yes = 0;
    private int color_no = 0;

    public DiscountAdapter(Context mcontext, List<Discount> data) {
        super(R.layout.item_list_discount, data);
        this.context = mcontext;
        colotr_yes = context.getResources().getColor(R.color.color_ffffff);
        color_no = context.getResources().getColor(R.color.color_999999);
    }

    @Override
    protected void convert(BaseViewHolder helper, Discount model) {
        helper.setText(R.id.tvDiscountType, model.getTitle());
        helper.setText(R.id.tvDiscountDaoqi, context.getString(R.string.discount_daoqi, model.getExpiresAt()));
        helper.setText(R.id.tvDiscountNum, context.getString(R.string.discount_number, model.getCode()));
        TextView view = helper.getView(R.id.tvUse);

        // Final so the click listener can capture the value this row had when it was bound.
        final boolean use = model.isUse();
        if (use) {
            view.setTextColor(color_no);
            view.setText("已使用");
        } else {
            view.setTextColor(colotr_yes);
            view.setText("立即使用");
        }

        // The listener is set on every bind, replacing the one left on a recycled row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!use) {
                    EventBus.getDefault().post(new SwitchMenu(1));

                    // The finish step is skipped when the adapter was built with a non-Activity
                    // context.
                    if (context != null && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }
}
