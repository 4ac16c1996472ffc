/*
 * Debounced listener that forwards tvDemo taps to the activity's onClick, which opens the help
 * page. The binder argument is not kept.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvDemoClickListener extends DebouncingOnClickListener {
	private OrderSellerSureActivity activity;
	TvDemoClickListener(OrderSellerSureActivity$$ViewBinder binder, OrderSellerSureActivity activity) {

		this.activity = activity;
	}
	@Override
	public void doClick(View p1) {
		activity.onClick(p1);
	}
}
