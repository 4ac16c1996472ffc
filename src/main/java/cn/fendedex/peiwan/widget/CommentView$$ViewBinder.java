/*
 * Fills the five bound fields of a CommentView: head image, name, time, rating bar and comment
 * text. For each id, bind asks the Finder for the required view in source and casts it to the
 * field's type. The description string names the field in the error raised when the view is
 * missing.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class CommentView$$ViewBinder<T extends cn.fendedex.peiwan.widget.CommentView> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
		target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
		target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
		view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
		target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
	}

	/**
	 * Clears every reference set in bind; the target must be bound again before setData can use
	 * these fields.
	 */
	@Override public void unbind(T target) {
		target.ivHead = null;
		target.tvName = null;
		target.tvTime = null;
		target.ratingBar = null;
		target.tvComment = null;
	}
}
