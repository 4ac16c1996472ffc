/*
 * Wires the two selection rows of the ID-type screen to the activity's onClick handler, finding
 * each view by resource id in the given source. Both listeners are debounced so rapid repeat taps
 * collapse into one, and unbind is empty because no fields are bound.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class EnterCheckIDActivity$$ViewBinder<T extends EnterCheckIDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relaBs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relaBm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
