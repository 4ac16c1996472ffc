/*
 * Copies the fragment's comment-count label and list view out of its inflated layout into its
 * fields, and unbind sets both fields back to null.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FragmentPingjia$$ViewBinder<T extends FragmentPingjia> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so a layout
    // lacking either view cannot be bound.
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvCommentCount = null;
    target.recyclerView = null;
  }
}
