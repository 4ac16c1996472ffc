/*
 * Connects a UserCenterFragment to its inflated view. The RecyclerView is stored in the target's
 * field, and debounced clicks on the settings icon ivSet go to the target's onClick. unbind clears
 * only recyclerView, because ivSet is never kept in a field.
 */
package cn.fendedex.peiwan.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.ivSet, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
