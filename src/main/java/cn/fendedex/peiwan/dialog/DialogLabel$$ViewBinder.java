/*
 * Wires DialogLabel to its layout. editContent is looked up and cast to EditText, and both the
 * cancel and confirm views forward their clicks to the dialog's onClick. Each lookup fails if its
 * id is missing from the content view.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogLabel$$ViewBinder<T extends DialogLabel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.<EditText>castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editContent = null;
  }
}
