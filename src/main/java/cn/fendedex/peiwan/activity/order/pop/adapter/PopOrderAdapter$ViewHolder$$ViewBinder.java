/*
 * Binds the holder's tvName field to the required view with id tvName inside the given source, and
 * clears it on unbind so the holder lets go of the view.
 */
package cn.fendedex.peiwan.activity.order.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class PopOrderAdapter$ViewHolder$$ViewBinder<T extends PopOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
