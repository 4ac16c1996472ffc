/*
 * Connects the tvName field of a GameListAdapter row holder to the row's tvName TextView, and
 * clears the field again on unbind.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class GameListAdapter$ViewHolder$$ViewBinder<T extends GameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the row lacks a tvName view.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
  }
}
