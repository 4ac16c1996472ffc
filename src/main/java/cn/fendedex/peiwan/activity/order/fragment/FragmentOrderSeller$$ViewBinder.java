/*
 * Binds FragmentOrderSeller's three view fields to the views with matching ids inside the given
 * source, and clears them again. bind must run before the fragment touches those fields.
 * findRequiredView gets a description of each field, which ButterKnife uses in its error when an
 * id is missing.
 */
package cn.fendedex.peiwan.activity.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderSeller$$ViewBinder<T extends FragmentOrderSeller> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Each field is set to null, so the fragment stops holding views that belong to a dropped
   * layout.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
