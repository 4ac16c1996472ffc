/*
 * Fills and clears SharePacketView's two TextView fields, the amount and the message, failing with
 * the field name if either id is missing.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class SharePacketView$$ViewBinder<T extends SharePacketView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShareMoney, "field 'tvShareMoney'");
    target.tvShareMoney = finder.castView(view, R.id.tvShareMoney, "field 'tvShareMoney'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.tvShareMoney = null;
    target.tvMsg = null;
  }
}
