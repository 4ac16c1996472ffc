/*
 * Wires the share dialog's views. bind stores tvTitle on the dialog and gives tvSure a debounced
 * click listener that forwards to the dialog's onClick. unbind clears just tvTitle, the only field
 * bind sets.
 */
package cn.fendedex.peiwan.activity.order.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogShare$$ViewBinder<T extends DialogShare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tvTitle, "field 'tvTitle'"));
    // tvSure has no field; it is looked up only for the click.
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
