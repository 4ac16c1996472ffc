/*
 * Attaches one click listener each to tvIgnore and tvAttention inside the AttentionView, and both
 * forward to target.onClick. DebouncingOnClickListener drops rapid repeat clicks. unbind has
 * nothing to clear because no view is stored in a field.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class AttentionView$$ViewBinder<T extends cn.fendedex.peiwan.widget.AttentionView> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvIgnore, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.tvAttention, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.onClick(v);
				}
			});
	}

	@Override public void unbind(T target) {
	}
}
