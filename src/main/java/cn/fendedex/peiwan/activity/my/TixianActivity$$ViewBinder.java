/*
 * Connects TixianActivity's views. bind assigns seven fields in order and attaches one debounced
 * click to tvSubmit, and unbind nulls those seven fields.
 */
package cn.fendedex.peiwan.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.TitleBar;

/**
 * T may be a subclass of TixianActivity. The fields written here must be reachable from this
 * package.
 */
public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout or its view has another class, and
    // the quoted text names the field in that error. Fields assigned before the failing lookup
    // stay assigned.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = ((TitleBar)finder.castView(view, R.id.titleBar, "field 'titleBar'"));
    view = finder.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney'");
    target.tvAllMoney = ((TextView)finder.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'"));
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = ((TextView)finder.castView(view, R.id.tvMoney, "field 'tvMoney'"));
    view = finder.findRequiredView(source, R.id.tvlitmitMoney, "field 'tvlitmitMoney'");
    target.tvlitmitMoney = ((TextView)finder.castView(view, R.id.tvlitmitMoney, "field 'tvlitmitMoney'"));
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = ((TextView)finder.castView(view, R.id.tvBankName, "field 'tvBankName'"));
    view = finder.findRequiredView(source, R.id.tvBankNum, "field 'tvBankNum'");
    target.tvBankNum = ((TextView)finder.castView(view, R.id.tvBankNum, "field 'tvBankNum'"));
    view = finder.findRequiredView(source, R.id.edMoney, "field 'edMoney'");
    target.edMoney = ((EditText)finder.castView(view, R.id.edMoney, "field 'edMoney'"));
    // tvSubmit has no field; it is looked up only for the submit click.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on, so the activity's onClick receives tvSubmit itself.
        target.onClick(p0);
      }
    });
  }

  /**
   * The listener on tvSubmit is not removed. Only the references the activity held are dropped.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvAllMoney = null;
    target.tvMoney = null;
    target.tvlitmitMoney = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.edMoney = null;
  }
}
