/*
 * Binds the comment screen's views into an OrderAddCommentActivity instance through ButterKnife's
 * Finder, and clears them again. bind looks up each required view by id, casts it into the
 * matching field, and attaches a DebouncingOnClickListener to the four tag labels and the submit
 * button. Each listener forwards to the target's single onClick. unbind nulls the same nine
 * fields, so the target must be bound before it touches any of them.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class OrderAddCommentActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.order.OrderAddCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted description names
   * the field and method in that error, so a layout missing any of these ids stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOnTime, "field 'tvOnTime' and method 'onClick'");
    target.tvOnTime = finder.castView(view, R.id.tvOnTime, "field 'tvOnTime'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled on the main thread, so a fast double tap does not toggle a label twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodVoice, "field 'tvGoodVoice' and method 'onClick'");
    target.tvGoodVoice = finder.castView(view, R.id.tvGoodVoice, "field 'tvGoodVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHighLevel, "field 'tvHighLevel' and method 'onClick'");
    target.tvHighLevel = finder.castView(view, R.id.tvHighLevel, "field 'tvHighLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodAttitude, "field 'tvGoodAttitude' and method 'onClick'");
    target.tvGoodAttitude = finder.castView(view, R.id.tvGoodAttitude, "field 'tvGoodAttitude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get field binding only and no click listener; edComment's typing is watched
    // by the activity itself.
    target.edComment = finder.castView(finder.findRequiredView(source, R.id.edComment, "field 'edComment'"), R.id.edComment, "field 'edComment'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    // tvSure shares the same onClick as the labels; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvOnTime = null;
    target.tvGoodVoice = null;
    target.tvHighLevel = null;
    target.tvGoodAttitude = null;
    target.edComment = null;
    target.tvCount = null;
    target.titleBar = null;
    target.ratingBar = null;
    target.tvSure = null;
  }
}
