/*
 * Binds the two views of a pay row holder: bind looks up ivIcon and tvName in the source through
 * the ButterKnife finder, casts them and stores them on the holder, and unbind clears both fields.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class PayAdapter$ViewHolder$$ViewBinder<T extends PayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = ((ImageView)finder.castView(view, R.id.ivIcon, "field 'ivIcon'"));
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = ((TextView)finder.castView(view, R.id.tvName, "field 'tvName'"));
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
