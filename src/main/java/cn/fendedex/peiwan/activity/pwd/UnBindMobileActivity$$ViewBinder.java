/*
 * Connects an UnBindMobileActivity's layout views to its fields and sends taps on the confirm
 * button to its onClick. bind finds each required view in the source, casts it to the field type
 * and assigns it. unbind clears only the three field references and leaves the click listener
 * attached.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class UnBindMobileActivity$$ViewBinder<T extends UnBindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edPhoneOld, "field 'edPhoneOld'");
    target.edPhoneOld = finder.castView(view, R.id.edPhoneOld, "field 'edPhoneOld'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");
    // tvSure has no field, so it is looked up only to attach the listener, and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edPhoneOld = null;
    target.edCode = null;
    target.tvGetcode = null;
  }
}
