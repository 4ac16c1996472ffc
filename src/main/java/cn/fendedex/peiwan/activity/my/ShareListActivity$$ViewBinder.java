/*
 * Connects ShareListActivity to its layout. bind looks up emptyView, smartLayout and recyclerView
 * by id, casts each to its field's type and stores it, and unbind clears all three. Each view is
 * required, so the layout must contain every id.
 */
package cn.fendedex.peiwan.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareListActivity$$ViewBinder<T extends ShareListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls the fields so the activity keeps no references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
