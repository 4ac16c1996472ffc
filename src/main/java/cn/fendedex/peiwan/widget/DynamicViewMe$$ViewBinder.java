/*
 * Fills the six view fields of a DynamicViewMe from its inflated layout and clears them again.
 * bind looks up each id in the source and fails with a message naming the field if a view is
 * absent, then casts the view to the field's declared type. unbind sets the same six fields to
 * null, after which the target must not use them.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class DynamicViewMe$$ViewBinder<T extends DynamicViewMe> implements ButterKnife.ViewBinder<T> {
  /**
   * No lookup depends on another; each pair of lines handles one field, and the quoted string
   * appears only in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relaInfo, "field 'relaInfo'");
    target.relaInfo = finder.castView(view, R.id.relaInfo, "field 'relaInfo'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.dynamicView, "field 'dynamicView'");
    target.dynamicView = finder.castView(view, R.id.dynamicView, "field 'dynamicView'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.relaInfo = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.dynamicView = null;
    target.tvEmpty = null;
  }
}
