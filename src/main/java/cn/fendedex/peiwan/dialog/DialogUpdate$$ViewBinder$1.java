package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes cancel taps to DialogUpdate.onClick, with rapid repeat taps dropped by the debouncing
 * listener.
 */
class DialogUpdate$$ViewBinder$1 extends DebouncingOnClickListener {
  private DialogUpdate$$ViewBinder binder;
  private DialogUpdate target;

  DialogUpdate$$ViewBinder$1(DialogUpdate$$ViewBinder bind, DialogUpdate object) {
    this.target = object;
  }

  public void doClick(View arg0) {
    this.target.onClick(arg0);
  }
}
