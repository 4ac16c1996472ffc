/*
 * Connects a SettingActivity to the views of its layout. bind looks up each view by id in the
 * source and stores five of them (tvLoginOut, tvQuestion, tvHelp, switchButton, tvVersion) in the
 * target's fields. It also sends clicks from six views to the target's single onClick, which tells
 * them apart by view id. unbind clears the five fields but leaves the click listeners on the
 * views.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method that needed it.
    view = finder.findRequiredView(source, R.id.tvLoginOut, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = finder.castView(view, R.id.tvLoginOut, "field 'tvLoginOut'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a dialog
    // or screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = finder.castView(view, R.id.tvHelp, "field 'tvHelp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // switchButton and tvVersion get fields but no click listener; the activity sets the switch's
    // change listener itself.
    target.switchButton = finder.castView(finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'");
    // tvAdvice, tvService and layouy_check are used only for click routing and no field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvAdvice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvService, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layouy_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvLoginOut = null;
    target.tvQuestion = null;
    target.tvHelp = null;
    target.switchButton = null;
    target.tvVersion = null;
  }
}
