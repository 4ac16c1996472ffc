/*
 * Binds GameSetPriceActivity's views from the inflated layout. bind looks up each required view by
 * id and casts it into the matching field on the target. It also attaches debounced click
 * listeners to tvSure and tvSetAll, and both of them forward to target.omClick. unbind nulls the
 * five stored fields so the activity no longer holds those views.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.textView.PriceEditText;

public class GameSetPriceActivity$$ViewBinder<T extends GameSetPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editPriceXiaoshiAll, "field 'editPriceXiaoshiAll'");
    target.editPriceXiaoshiAll = finder.castView(view, R.id.editPriceXiaoshiAll, "field 'editPriceXiaoshiAll'");
    view = finder.findRequiredView(source, R.id.editPriceJuAll, "field 'editPriceJuAll'");
    target.editPriceJuAll = finder.castView(view, R.id.editPriceJuAll, "field 'editPriceJuAll'");
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // tvSure is both a field and a click target, so the one lookup serves both the field cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'omClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches omClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.omClick(p0);
      }
    });
    // tvSetAll has no field, only the listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvSetAll, "method 'omClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.omClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.editPriceXiaoshiAll = null;
    target.editPriceJuAll = null;
    target.layoutContent = null;
    target.tvTip = null;
    target.tvSure = null;
  }
}
