/*
 * Binds EditGameActivity's six annotated view fields from its layout and sends clicks on tvSure to
 * the activity's onClick. Each lookup requires the view to exist, and the description string names
 * the field for the failure message. unbind nulls the same six fields, so the activity no longer
 * holds the views.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class EditGameActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.user.EditGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.switchJiedan, "field 'switchJiedan'");
    target.switchJiedan = finder.castView(view, R.id.switchJiedan, "field 'switchJiedan'");
    view = finder.findRequiredView(source, R.id.layoutJiedan, "field 'layoutJiedan'");
    target.layoutJiedan = finder.castView(view, R.id.layoutJiedan, "field 'layoutJiedan'");
    view = finder.findRequiredView(source, R.id.gameEditView, "field 'gameEditView'");
    target.gameEditView = finder.castView(view, R.id.gameEditView, "field 'gameEditView'");
    view = finder.findRequiredView(source, R.id.tvTipPrice, "field 'tvTipPrice'");
    target.tvTipPrice = finder.castView(view, R.id.tvTipPrice, "field 'tvTipPrice'");
    // Only tvSure gets a listener; the other five views are bound as fields only.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // let through, so rapid taps on the save button do not call onClick twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.switchJiedan = null;
    target.layoutJiedan = null;
    target.gameEditView = null;
    target.tvTipPrice = null;
    target.tvSure = null;
  }
}
