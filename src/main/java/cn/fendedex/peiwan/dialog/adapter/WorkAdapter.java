/*
 * Shows each string in the list as one item_select_work row, writing it into the tvName text view
 * in convert.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.widget.TextView;

import cn.fendedex.peiwan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkAdapter(List<String> list) {
        super(R.layout.item_select_work, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView)helper.getView(R.id.tvName)).setText(item);
    }
}
