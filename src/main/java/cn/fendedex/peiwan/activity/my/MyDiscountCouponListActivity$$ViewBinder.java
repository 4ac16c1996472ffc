/*
 * Binds MyDiscountCouponListActivity's empty view, refresh layout and recycler view by id, each
 * required to be present in the source, and sets them back to null in unbind. No click handlers
 * are attached.
 */
package cn.fendedex.peiwan.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class MyDiscountCouponListActivity$$ViewBinder<T extends MyDiscountCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // castView assigns into the field's declared type, so a view of a different type under that id
    // fails at bind time.
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
