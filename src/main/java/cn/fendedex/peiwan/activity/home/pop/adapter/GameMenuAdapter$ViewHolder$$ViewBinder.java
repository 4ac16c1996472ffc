/*
 * Binds a GameMenuAdapter row holder to its views. bind looks up the icon and name views by id in
 * the source and stores them in the holder, cast to the field types, and fails with an error
 * naming the field if a view is missing. unbind clears both references.
 */
package cn.fendedex.peiwan.activity.home.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class GameMenuAdapter$ViewHolder$$ViewBinder<T extends GameMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGameIcon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.ivGameIcon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
  }

  @Override public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
  }
}
