package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes cancel taps to DialogTuijian.onClick, with rapid repeat taps dropped by the debouncing
 * listener.
 */
class DialogTuijian$$ViewBinder$1 extends DebouncingOnClickListener {
  private DialogTuijian$$ViewBinder binder;
  private DialogTuijian target;

  DialogTuijian$$ViewBinder$1(DialogTuijian$$ViewBinder bind, DialogTuijian object) {
    this.target = object;
  }

  public void doClick(View arg0) {
    this.target.onClick(arg0);
  }
}
