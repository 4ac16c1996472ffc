/*
 * Fills each item_text row with the name of one Bank from the list, using BaseQuickAdapter to
 * create rows and call convert for each position.
 */
package cn.fendedex.peiwan.activity.my.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.user.Bank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<Bank, BaseViewHolder> {

    /**
     * Kept from the constructor; convert does not read it.
     */
    private Context context;

    public BankAdapter(List<Bank> data, Context context) {
        super(R.layout.item_text, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bank item) {
        TextView tvContent = helper.getView(R.id.txt_content);
        tvContent.setText(item.getName());
    }
}
