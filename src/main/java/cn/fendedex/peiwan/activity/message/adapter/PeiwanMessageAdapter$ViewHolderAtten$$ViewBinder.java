/*
 * Finds tvTime, tvTitle and tvContentTime in the attention row and assigns them to the matching
 * fields of PeiwanMessageAdapter.ViewHolderAtten, then clears those fields on unbind. A missing id
 * makes findRequiredView fail, and castView gives each view the field's type.
 */
package cn.fendedex.peiwan.activity.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class PeiwanMessageAdapter$ViewHolderAtten$$ViewBinder<T extends PeiwanMessageAdapter.ViewHolderAtten> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContentTime, "field 'tvContentTime'");
    target.tvContentTime = finder.castView(view, R.id.tvContentTime, "field 'tvContentTime'");
  }

  /**
   * After this the holder no longer references its row views, and reading them gives null.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContentTime = null;
  }
}
