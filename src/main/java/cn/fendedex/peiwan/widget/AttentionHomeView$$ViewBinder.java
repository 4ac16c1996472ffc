/*
 * Wires the two views that the AttentionHomeView fields name. bind asks the Finder for each id
 * inside source, where a missing view raises an error naming the field, and casts it into the
 * target field. unbind nulls both fields so the widget drops its view references.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

public class AttentionHomeView$$ViewBinder<T extends cn.fendedex.peiwan.widget.AttentionHomeView> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvAttentionCount, "field 'tvAttentionCount'");
		target.tvAttentionCount = finder.castView(view, R.id.tvAttentionCount, "field 'tvAttentionCount'");
		view = finder.findRequiredView(source, R.id.ivAttention, "field 'ivAttention'");
		target.ivAttention = finder.castView(view, R.id.ivAttention, "field 'ivAttention'");
	}

	@Override public void unbind(T target) {
		target.tvAttentionCount = null;
		target.ivAttention = null;
	}
}
