/*
 * Connects EnterCheckPhoneActivity's annotated fields to the views of its layout and wires the
 * tvNext button to the activity's click handler. bind looks up each view by id through the Finder,
 * casts it to the field's type and stores it on the target, while unbind sets those same eight
 * fields back to null so the activity no longer holds its views.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class EnterCheckPhoneActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.check.EnterCheckPhoneActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Every lookup is a required one, so the layout must contain each of these ids; the
		// description string names the field in the error raised when one is missing.
		view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
		target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
		view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
		target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
		view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
		target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
		view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
		target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
		view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
		target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");
		view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
		target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
		view = finder.findRequiredView(source, R.id.layoutCode, "field 'layoutCode'");
		target.layoutCode = finder.castView(view, R.id.layoutCode, "field 'layoutCode'");
		view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
		// viewLine is declared as a plain View, so it is stored without a cast.
		target.viewLine = view;
		// tvNext has no field; only its clicks are forwarded, through a debouncing listener, to
		// onClick, which switches on the view id.
		view = finder.findRequiredView(source, R.id.tvNext, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.titleBar = null;
		target.tvTijiao = null;
		target.edPhone = null;
		target.edCode = null;
		target.tvGetcode = null;
		target.tvTip = null;
		target.layoutCode = null;
		target.viewLine = null;
	}
}
