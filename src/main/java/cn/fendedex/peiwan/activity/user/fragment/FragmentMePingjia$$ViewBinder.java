/*
 * Fills the one CommentPageHome field of a FragmentMePingjia from its layout by id, as a required
 * view cast to that widget type, and nulls it on unbind so the fragment stops holding the view.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FragmentMePingjia$$ViewBinder<T extends cn.fendedex.peiwan.activity.user.fragment.FragmentMePingjia> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentPageHome, "field 'commentPageHome'");
    target.commentPageHome = (cn.fendedex.peiwan.widget.CommentPageHome) finder.castView(view, R.id.commentPageHome, "field 'commentPageHome'");
  }

  @Override
  public void unbind(T target) {
    target.commentPageHome = null;
  }
}
