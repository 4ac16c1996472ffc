/*
 * Binds the child views of a GameEditView to its fields and routes clicks on five of those views
 * to its onClick method. The bind method must run after the layout is inflated, and unbind
 * releases the field references afterwards.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

// Generated code from Butter Knife. Do not modify!
public class GameEditView$$ViewBinder<T extends GameEditView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast into the target's field. A missing id makes
   * findRequiredView throw, and the quoted text names the field or method in that error. A view of
   * the wrong type fails in castView in the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_select_game is the only view here that is both stored in a field and given a click
    // listener, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.layout_select_game, "field 'layout_select_game' and method 'onClick'");
    target.layout_select_game = finder.castView(view, R.id.layout_select_game, "field 'layout_select_game'");
    // The listener forwards to target.onClick with the clicked view, and onClick then chooses an
    // action by id. DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.castView(view, R.id.ivGame, "field 'ivGame'");
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tvGamelevel, "field 'tvGamelevel'");
    target.tvGamelevel = finder.castView(view, R.id.tvGamelevel, "field 'tvGamelevel'");
    view = finder.findRequiredView(source, R.id.tvGameArea, "field 'tvGameArea'");
    target.tvGameArea = finder.castView(view, R.id.tvGameArea, "field 'tvGameArea'");
    view = finder.findRequiredView(source, R.id.edHero, "field 'edHero'");
    target.edHero = finder.castView(view, R.id.edHero, "field 'edHero'");
    view = finder.findRequiredView(source, R.id.edMiaoshu, "field 'edMiaoshu'");
    target.edMiaoshu = finder.castView(view, R.id.edMiaoshu, "field 'edMiaoshu'");
    view = finder.findRequiredView(source, R.id.tvPriceList, "field 'tvPriceList'");
    target.tvPriceList = finder.castView(view, R.id.tvPriceList, "field 'tvPriceList'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // The next four ids are bound for clicks only and are never stored on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_select_level, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPrice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheck, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners stay attached to the views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.layout_select_game = null;
    target.ivGame = null;
    target.tvGameName = null;
    target.tvGamelevel = null;
    target.tvGameArea = null;
    target.edHero = null;
    target.edMiaoshu = null;
    target.tvPriceList = null;
    target.tvTip = null;
  }
}
