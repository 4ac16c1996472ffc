/*
 * Shows each Float in the list as one item_text row by dividing it by 100 and passing the result
 * to the TimeMoney string format.
 */
package cn.fendedex.peiwan.activity.check.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.fendedex.peiwan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceAdapter   extends BaseQuickAdapter {

	private Context context;

	public PriceAdapter(List<Float> data, Context context) {
		super(R.layout.item_text, data);
		this.context = context;
	}

	@Override
	protected final void convert(BaseViewHolder helper, Object item) {
		TextView txt = helper.getView(R.id.txt_content);
		Float m = (Float) item;
		txt.setText(context.getString(R.string.TimeMoney,m / 100f));
	}

	private void convert(BaseViewHolder helper, Float m) {
		TextView txt = helper.getView(R.id.txt_content);
		txt.setText(context.getString(R.string.TimeMoney,m / 100f));
	}
}
