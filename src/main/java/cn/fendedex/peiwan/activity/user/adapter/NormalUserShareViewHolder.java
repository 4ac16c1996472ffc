/*
 * Shows the share and discount entries. bindViewHolder shows or hides the share row from the
 * item's flag, and onClick opens the share detail screen or the discount coupon list, depending on
 * which row was tapped.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.my.MyDiscountCouponListActivity;
import cn.fendedex.peiwan.activity.my.MyShareDetailActivity;

public class NormalUserShareViewHolder extends MyRecyclerViewHolder {

	@Bind(R.id.layout_share)
	RelativeLayout layout_share;
	@Bind(R.id.layout_discount)
	RelativeLayout layout_discount;
	private BaseActivity activity;

	public NormalUserShareViewHolder(View view, BaseActivity activity) {
		super(view);
		this.activity = activity;
		// Fills both layout fields and attaches onClick to them.
		ButterKnife.bind(this, view);
	}

	public void bindViewHolder(final DataItem item) {
		// A null item leaves the share row's visibility unchanged.
		if (item != null) {
			if (item.isShowShare()) {
				layout_share.setVisibility(View.VISIBLE);
			} else {
				// GONE frees the row's space rather than leaving a blank gap.
				layout_share.setVisibility(View.GONE);
			}
		}
	}

	@OnClick({R.id.layout_share, R.id.layout_discount})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_share:
				MyShareDetailActivity.openActivity(activity);
				break;
			case R.id.layout_discount:
				MyDiscountCouponListActivity.openActivity(activity);
				break;
		}
	}
}
