/*
 * Connects an AttentionListAdapter row holder to its layout. bind looks up each of the five row
 * views by resource id in the given source and stores it in the holder, cast to the field's type.
 * unbind sets the same five fields back to null so the holder drops its view references. If an id
 * is absent, findRequiredView fails and the quoted field name appears in its message.
 */
package cn.fendedex.peiwan.activity.fans.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class AttentionListAdapter$ViewHolder$$ViewBinder<T extends AttentionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The resource id is spelled gridview, but the field and the message use gridView.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.gridView = null;
    target.tvContent = null;
  }
}
