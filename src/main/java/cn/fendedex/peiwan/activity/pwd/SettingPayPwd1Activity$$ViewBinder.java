/*
 * Wires SettingPayPwd1Activity to its layout. bind looks up the two input fields and the countdown
 * view by id and stores them on the activity. It also routes taps on the confirm view to the
 * activity's onClick. unbind nulls the stored fields.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class SettingPayPwd1Activity$$ViewBinder<T extends cn.fendedex.peiwan.activity.pwd.SettingPayPwd1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these views must exist.
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");

    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");

    view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");

    // The confirm view is not stored on the target; it is looked up only to attach the click
    // listener.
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
    target.edPhone = null;
    target.edCode = null;
    target.tvGetcode = null;
  }
}
