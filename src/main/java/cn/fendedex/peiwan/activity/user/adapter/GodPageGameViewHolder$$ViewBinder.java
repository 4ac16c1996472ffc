/*
 * ButterKnife binder for GodPageGameViewHolder: bind finds the game info view and the divider by
 * ID and writes them into the holder's fields, and unbind clears both.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.GameInfoView;

public class GodPageGameViewHolder$$ViewBinder<T extends GodPageGameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view: the description string names the field in the error if the ID is absent.
    view = finder.findRequiredView(source, R.id.GameInfoView, "field 'gameInfoView'");
    target.gameInfoView = finder.castView(view, R.id.GameInfoView, "field 'gameInfoView'");
    view = finder.findRequiredView(source, R.id.viLine, "field 'viLine'");
    target.viLine = view;
  }

  /**
   * Nulling the fields drops the target's references to the views.
   */
  @Override public void unbind(final T target) {
    target.gameInfoView = null;
    target.viLine = null;
  }
}
