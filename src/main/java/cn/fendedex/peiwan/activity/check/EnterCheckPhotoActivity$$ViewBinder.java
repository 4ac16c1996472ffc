/*
 * Connects EnterCheckPhotoActivity's fields to its layout views and routes clicks on the photo
 * view and the next button to the activity's single onClick handler. bind resolves each required
 * view by id and casts it to the field's type, and unbind sets the four fields back to null.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class EnterCheckPhotoActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.check.EnterCheckPhotoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// ivPhoto is both a field and a click source, so one lookup serves both, and its listener
		// is set before the view variable is reused.
		view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
		target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ivPhotoDemo, "field 'ivPhotoDemo'");
		target.ivPhotoDemo = finder.castView(view, R.id.ivPhotoDemo, "field 'ivPhotoDemo'");
		view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
		target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
		view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
		target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
		// tvNext has no field; only its clicks reach onClick, which tells the two views apart by
		// id.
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
		target.ivPhoto = null;
		target.ivPhotoDemo = null;
		target.tvTip = null;
		target.tvTijiao = null;
	}
}
