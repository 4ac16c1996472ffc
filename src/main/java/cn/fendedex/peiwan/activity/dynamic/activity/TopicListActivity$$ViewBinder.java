/*
 * Binds a TopicListActivity to its layout. bind looks up four required views by id, casts each
 * into the matching activity field, and attaches click listeners to two more views, both of which
 * forward to the activity's onClick. unbind clears the four fields and leaves the listeners on the
 * views.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class TopicListActivity$$ViewBinder<T extends TopicListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    // tvShare and tvPublish share one onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the share dialog
    // only once.
    view = finder.findRequiredView(source, R.id.tvShare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind remain attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.smartLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
