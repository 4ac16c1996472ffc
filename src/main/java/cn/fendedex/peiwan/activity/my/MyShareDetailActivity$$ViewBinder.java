/*
 * Connects MyShareDetailActivity to its layout. bind looks up eight views by id: the scroll view,
 * the time and count text views, the used and unused list containers with their wrappers, and the
 * empty view. It casts each view to its field's type and stores it on the activity, and unbind
 * sets the same eight fields to null. Every lookup must find its view, so the layout needs all
 * eight ids.
 */
package cn.fendedex.peiwan.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

public class MyShareDetailActivity$$ViewBinder<T extends MyShareDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first missing id, which leaves the fields before it
   * already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.layoutUseRoot, "field 'layoutUseRoot'");
    target.layoutUseRoot = finder.castView(view, R.id.layoutUseRoot, "field 'layoutUseRoot'");
    view = finder.findRequiredView(source, R.id.layoutUse, "field 'layoutUse'");
    target.layoutUse = finder.castView(view, R.id.layoutUse, "field 'layoutUse'");
    view = finder.findRequiredView(source, R.id.layoutUseUnRoot, "field 'layoutUseUnRoot'");
    target.layoutUseUnRoot = finder.castView(view, R.id.layoutUseUnRoot, "field 'layoutUseUnRoot'");
    view = finder.findRequiredView(source, R.id.layoutUseUn, "field 'layoutUseUn'");
    target.layoutUseUn = finder.castView(view, R.id.layoutUseUn, "field 'layoutUseUn'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * After this the activity's view fields are null, so any code that runs later must not touch
   * them.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.tvTime = null;
    target.tvCount = null;
    target.layoutUseRoot = null;
    target.layoutUse = null;
    target.layoutUseUnRoot = null;
    target.layoutUseUn = null;
    target.emptyView = null;
  }
}
