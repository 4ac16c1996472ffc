/*
 * Fills the ten view fields of a GameListView from its inflated layout, and clears them again.
 * bind resolves each id against source, checks the view's type and assigns it, including the
 * EmptyView placeholder. unbind nulls the same ten fields, so a field added to one method needs
 * adding to the other.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

/**
 * Finds and stores view references so clients don't need to.
 * Called by {@link ButterKnife} compiled code.
 */
public class GameListView$$ViewBinder<T extends GameListView>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. An id missing from source, or a view of another type, makes binding
   * fail with an error naming the field from its description string. So layout_page_game, which
   * GameListView inflates before binding, must hold all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutGame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutGame, "field 'layoutGame'"), R.id.layoutGame, "field 'layoutGame'");
    target.tvGamelevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGamelevel, "field 'tvGamelevel'"), R.id.tvGamelevel, "field 'tvGamelevel'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvGameJiedanArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGameJiedanArea, "field 'tvGameJiedanArea'"), R.id.tvGameJiedanArea, "field 'tvGameJiedanArea'");
    target.tvGameHero = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGameHero, "field 'tvGameHero'"), R.id.tvGameHero, "field 'tvGameHero'");
    target.tvGameService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGameService, "field 'tvGameService'"), R.id.tvGameService, "field 'tvGameService'");
    target.layoutHero = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutHero, "field 'layoutHero'"), R.id.layoutHero, "field 'layoutHero'");
    target.layoutDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutDesc, "field 'layoutDesc'"), R.id.layoutDesc, "field 'layoutDesc'");
    target.layoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'"), R.id.layoutContent, "field 'layoutContent'");
    target.emptyView = (cn.fendedex.peiwan.widget.EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Once these fields are nulled, setData and setGameInfo throw on their first view access until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.layoutGame = null;
    target.tvGamelevel = null;
    target.tvPrice = null;
    target.tvGameJiedanArea = null;
    target.tvGameHero = null;
    target.tvGameService = null;
    target.layoutHero = null;
    target.layoutDesc = null;
    target.layoutContent = null;
    target.emptyView = null;
  }
}
