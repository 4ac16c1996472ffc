/*
 * Looks up each view that LoginActivity needs by id in the given source and casts it into the
 * matching activity field. It attaches debouncing click listeners that all forward to the single
 * target.onClick, which then branches on the view id. unbind only clears the five field
 * references.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tvTipVoice, "field 'tvTipVoice'");
    target.tvTipVoice = finder.castView(view, R.id.tvTipVoice, "field 'tvTipVoice'");
    // tvChangeCode is both a stored field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.tvChangeCode, "field 'tvChangeCode' and method 'onClick'");
    target.tvChangeCode = finder.castView(view, R.id.tvChangeCode, "field 'tvChangeCode'");
    // The debouncing wrapper drops rapid repeated clicks before onClick sees them.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");
    // tvLogin, tvProtocol and ivLoginWX get listeners only; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ivLoginWX, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the stored fields are nulled; listeners already set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.edPhone = null;
    target.edCode = null;
    target.tvTipVoice = null;
    target.tvChangeCode = null;
    target.tvGetcode = null;
  }
}
