/*
 * Connects the recommendation dialog's layout to its code. bind looks up the title text view and
 * stores it on the target, then attaches a click listener to each of the cancel and sure views.
 * Each listener passes the click to the target's onClick, which tells the two buttons apart by
 * view id. unbind clears only the title field, because the two buttons are reached through their
 * listeners rather than through fields.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogTuijian$$ViewBinder<T extends DialogTuijian> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description string, which is used in the error when the id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tvTitle, "field 'tvTitle'"));
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    // The debouncing base class ignores rapid repeat clicks, so one tap runs the target's onClick
    // at most once.
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new SureClickListener(this, target));
  }

  public void unbind(T target) {
    // Only tvTitle is a field on the target, so it is the only reference to clear.
    target.tvTitle = null;
  }

  static class CancelClickListener extends DebouncingOnClickListener {
    private DialogTuijian$$ViewBinder binder;
    private DialogTuijian target;

    CancelClickListener(DialogTuijian$$ViewBinder bind, DialogTuijian object) {
      this.target = object;
    }

    public void doClick(View arg0) {
      this.target.onClick(arg0);
    }
  }

  static class SureClickListener extends DebouncingOnClickListener {
    private DialogTuijian$$ViewBinder binder;
    private DialogTuijian target;

    SureClickListener(DialogTuijian$$ViewBinder bind, DialogTuijian object) {
      this.target = object;
    }

    public void doClick(View arg0) {
      this.target.onClick(arg0);
    }
  }
}
