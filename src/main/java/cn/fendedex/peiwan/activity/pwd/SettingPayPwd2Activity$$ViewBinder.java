/*
 * Binds SettingPayPwd2Activity's password field by id. Taps on the confirm view reach the
 * activity's onClick through a listener that filters rapid repeat taps. unbind clears only the
 * password field, since the confirm view is never stored.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class SettingPayPwd2Activity$$ViewBinder<T extends cn.fendedex.peiwan.activity.pwd.SettingPayPwd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edPwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.edPwd, "field 'edPwd'");

    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.edPwd = null;
  }
}
