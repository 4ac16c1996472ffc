/*
 * Fills the nine @Bind fields of OrderStateView from a view tree by id, and clears them again.
 * Each lookup uses ButterKnife's findRequiredView, so a missing id fails binding with a message
 * naming the field. v1 to v3 are stored as plain Views, while the step and state labels are cast
 * to TextView through castView. unbind sets every field back to null so the target no longer holds
 * the views.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class OrderStateView$$ViewBinder<T extends OrderStateView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only labels the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.iv1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.iv2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.iv3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.tvStep1, "field 'tvStep1'");
    target.tvStep1 = finder.castView(view, R.id.tvStep1, "field 'tvStep1'");
    view = finder.findRequiredView(source, R.id.tvStep2, "field 'tvStep2'");
    target.tvStep2 = finder.castView(view, R.id.tvStep2, "field 'tvStep2'");
    view = finder.findRequiredView(source, R.id.tvStep3, "field 'tvStep3'");
    target.tvStep3 = finder.castView(view, R.id.tvStep3, "field 'tvStep3'");
    view = finder.findRequiredView(source, R.id.tvStep4, "field 'tvStep4'");
    target.tvStep4 = finder.castView(view, R.id.tvStep4, "field 'tvStep4'");
    view = finder.findRequiredView(source, R.id.tvOrderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tvOrderStateDesc, "field 'tvOrderStateDesc'");
    target.tvOrderStateDesc = finder.castView(view, R.id.tvOrderStateDesc, "field 'tvOrderStateDesc'");
  }

  /**
   * Nulls the same nine fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.tvOrderState = null;
    target.tvOrderStateDesc = null;
  }
}
