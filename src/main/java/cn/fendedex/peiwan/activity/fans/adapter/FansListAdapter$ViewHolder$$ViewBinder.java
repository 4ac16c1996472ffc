/*
 * Connects a FansListAdapter row holder to its layout. bind finds the avatar, name, icon strip and
 * chat button by id in the source and stores each in the holder, cast to its field type. unbind
 * sets all four fields back to null. findRequiredView fails when an id is absent and names the
 * field in its message.
 */
package cn.fendedex.peiwan.activity.fans.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FansListAdapter$ViewHolder$$ViewBinder<T extends FansListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layoutIcon, "field 'layoutIcon'");
    target.layoutIcon = finder.castView(view, R.id.layoutIcon, "field 'layoutIcon'");
    view = finder.findRequiredView(source, R.id.ivChat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.ivChat, "field 'ivChat'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.layoutIcon = null;
    target.ivChat = null;
  }
}
