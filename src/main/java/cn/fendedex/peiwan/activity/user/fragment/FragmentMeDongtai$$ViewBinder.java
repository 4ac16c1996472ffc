/*
 * Fills the one RecyclerView field of a FragmentMeDongtai from its layout by id, as a required
 * view cast to RecyclerView, and nulls it on unbind so the fragment stops holding the view.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FragmentMeDongtai$$ViewBinder<T extends cn.fendedex.peiwan.activity.user.fragment.FragmentMeDongtai> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
