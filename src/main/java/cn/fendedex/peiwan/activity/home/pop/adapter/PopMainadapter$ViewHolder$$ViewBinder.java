/*
 * Binds a PopMainadapter row holder. bind finds the tvName view by id in the source and stores it,
 * cast to TextView, and fails with an error naming the field if it is missing. unbind clears it.
 */
package cn.fendedex.peiwan.activity.home.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class PopMainadapter$ViewHolder$$ViewBinder<T extends PopMainadapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
