/*
 * Finds the four text views of the enter row, including tvContent, which only this row type has,
 * and assigns them to PeiwanMessageAdapter.ViewHolderEnter's fields. unbind clears them again.
 * findRequiredView fails when an id is absent from the layout, and castView gives each view the
 * field's type.
 */
package cn.fendedex.peiwan.activity.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class PeiwanMessageAdapter$ViewHolderEnter$$ViewBinder<T extends PeiwanMessageAdapter.ViewHolderEnter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvContentTime, "field 'tvContentTime'");
    target.tvContentTime = finder.castView(view, R.id.tvContentTime, "field 'tvContentTime'");
  }

  /**
   * Clearing all four fields releases the holder's references to the row views; reading them
   * afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvContentTime = null;
  }
}
