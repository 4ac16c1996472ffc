/*
 * Wires an AutonymActivity's views to its fields and its click handler. bind looks up each
 * required view by id in the source, casts it into the matching field, and sends clicks on the
 * bank row and the submit button to target.onClick through a debouncing listener. unbind clears
 * the seven view fields.
 */
package cn.fendedex.peiwan.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class AutonymActivity$$ViewBinder<T extends AutonymActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tvBank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tvBank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
    target.edName = finder.castView(view, R.id.edName, "field 'edName'");
    view = finder.findRequiredView(source, R.id.edBank, "field 'edBank'");
    target.edBank = finder.castView(view, R.id.edBank, "field 'edBank'");
    view = finder.findRequiredView(source, R.id.edIdNum, "field 'edIdNum'");
    target.edIdNum = finder.castView(view, R.id.edIdNum, "field 'edIdNum'");
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.layoutBank, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Both views share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvBank = null;
    target.edName = null;
    target.edBank = null;
    target.edIdNum = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
  }
}
