/*
 * Connects the update dialog's layout to its fields. bind finds the content, cancel and sure text
 * views and stores all three on the target. It also gives the cancel and sure views debouncing
 * listeners that pass clicks to the target's onClick. The target needs the cancel field as well as
 * the content field because it relabels cancel when an update is forced. unbind nulls all three
 * fields.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogUpdate$$ViewBinder<T extends DialogUpdate> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = ((TextView)finder.castView(view, R.id.tvContent, "field 'tvContent'"));
    // One lookup serves both the field and the click listener, so the description string names
    // both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = ((TextView)finder.castView(view, R.id.tvCancel, "field 'tvCancel'"));
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = ((TextView)finder.castView(view, R.id.tvSure, "field 'tvSure'"));
    view.setOnClickListener(new SureClickListener(this, target));
  }

  public void unbind(T target) {
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;
  }

  /**
   * Both listener classes behave the same way, since the target's onClick decides what a click
   * means from the view id.
   */
  static class CancelClickListener extends DebouncingOnClickListener {
    private DialogUpdate$$ViewBinder binder;
    private DialogUpdate target;

    CancelClickListener(DialogUpdate$$ViewBinder bind, DialogUpdate object) {
      this.target = object;
    }

    public void doClick(View arg0) {
      this.target.onClick(arg0);
    }
  }

  static class SureClickListener extends DebouncingOnClickListener {
    private DialogUpdate$$ViewBinder binder;
    private DialogUpdate target;

    SureClickListener(DialogUpdate$$ViewBinder bind, DialogUpdate object) {
      this.target = object;
    }

    public void doClick(View arg0) {
      this.target.onClick(arg0);
    }
  }
}
