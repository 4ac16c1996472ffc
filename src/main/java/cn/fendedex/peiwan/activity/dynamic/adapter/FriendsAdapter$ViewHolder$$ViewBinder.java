/*
 * Connects FriendsAdapter.ViewHolder to its layout for ButterKnife. bind finds the required
 * selection icon, avatar and name views by id in source and casts each one into its holder field.
 * unbind nulls the same three fields.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

public class FriendsAdapter$ViewHolder$$ViewBinder<T extends FriendsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  /**
   * Drops the view references so the holder no longer keeps the old views.
   */
  @Override public void unbind(T target) {
    target.ivSelected = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
