/*
 * Binds NormalUserShareViewHolder's two layouts by id and routes clicks on both to its onClick,
 * which tells them apart by view id; unbind clears the fields.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class NormalUserShareViewHolder$$ViewBinder<T extends NormalUserShareViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onClick'");
    target.layout_share = finder.castView(view, R.id.layout_share, "field 'layout_share'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_discount, "field 'layout_discount' and method 'onClick'");
    target.layout_discount = finder.castView(view, R.id.layout_discount, "field 'layout_discount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.layout_share = null;
    target.layout_discount = null;
  }
}
