/*
 * Connects MyIncomeListActivity to its layout. bind looks up the smartLayout and recyclerView
 * views by id, casts each one and stores it in the activity's field, and unbind sets both fields
 * back to null.
 */
package cn.fendedex.peiwan.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeListActivity$$ViewBinder<T extends MyIncomeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain both ids before the activity can use these
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
