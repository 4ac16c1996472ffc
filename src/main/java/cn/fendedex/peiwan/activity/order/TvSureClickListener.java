/*
 * Debounced listener that forwards tvSure taps to the activity's onClick, which starts the upload
 * and submit flow. The binder argument is not kept.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvSureClickListener extends DebouncingOnClickListener {
	private OrderSellerSureActivity activity;
	TvSureClickListener(OrderSellerSureActivity$$ViewBinder binder, OrderSellerSureActivity activity) {

		this.activity = activity;
	}
	@Override
	public void doClick(View p1) {
		activity.onClick(p1);
	}
}
