/*
 * Binds the seven views of SettingPayPwdActivity by id: the title bar, four input fields, the
 * confirm view and the countdown view. One listener on the confirm view forwards taps to the
 * activity's onClick. Each lookup is required, so a layout missing any of these ids fails binding,
 * and the error carries the quoted field description. unbind nulls every stored view.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class SettingPayPwdActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.pwd.SettingPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");

    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");

    view = finder.findRequiredView(source, R.id.edPwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.edPwd, "field 'edPwd'");

    view = finder.findRequiredView(source, R.id.edPwdSure, "field 'edPwdSure'");
    target.edPwdSure = finder.castView(view, R.id.edPwdSure, "field 'edPwdSure'");

    // The confirm view is both stored in tvSure and given the click listener, so one lookup serves
    // both. The description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0
          );
        }
      });

    view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.edPhone = null;
    target.edCode = null;
    target.edPwd = null;
    target.edPwdSure = null;
    target.tvSure = null;
    target.tvGetcode = null;
  }
}
