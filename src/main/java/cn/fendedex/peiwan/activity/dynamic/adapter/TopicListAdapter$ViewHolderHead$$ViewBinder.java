/*
 * Binds the header holder of TopicListAdapter for ButterKnife. The avatar image, name and
 * description are looked up as required views in source and cast to their field types, and unbind
 * sets all three back to null.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

public class TopicListAdapter$ViewHolderHead$$ViewBinder<T extends TopicListAdapter.ViewHolderHead> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
