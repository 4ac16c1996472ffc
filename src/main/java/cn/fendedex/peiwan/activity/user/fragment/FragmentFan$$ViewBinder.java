/*
 * Copies the three views a FragmentFan needs out of an inflated layout into its fields, and clears
 * them again. bind looks each one up by id through the ButterKnife finder as a required view and
 * casts it to the field's type, so the layout must contain all three ids.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FragmentFan$$ViewBinder<T extends cn.fendedex.peiwan.activity.user.fragment.FragmentFan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (cn.fendedex.peiwan.widget.EmptyView) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Drops the view references once the layout is no longer in use, so the fields must not be read
   * after this.
   */
  @Override
  public void unbind(T target) {
    target.emptyView = null;
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
