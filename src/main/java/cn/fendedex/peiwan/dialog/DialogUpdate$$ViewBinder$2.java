package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes sure taps to DialogUpdate.onClick, with rapid repeat taps dropped by the debouncing
 * listener.
 */
class DialogUpdate$$ViewBinder$2 extends DebouncingOnClickListener {
  private DialogUpdate$$ViewBinder binder;
  private DialogUpdate target;

  DialogUpdate$$ViewBinder$2(DialogUpdate$$ViewBinder bind, DialogUpdate object) {
    this.target = object;
  }

  public void doClick(View arg0) {
    this.target.onClick(arg0);
  }
}
