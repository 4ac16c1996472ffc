/*
 * Binds the two photo-cell views of DynamicPhotoAdapter.ViewHolder for ButterKnife. bind finds
 * each required view by id in source and casts it into the holder's field, and unbind clears both
 * fields.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

public class DynamicPhotoAdapter$ViewHolder$$ViewBinder<T extends DynamicPhotoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tvPicCount, "field 'tvPicCount'");
    target.tvPicCount = finder.castView(view, R.id.tvPicCount, "field 'tvPicCount'");
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.tvPicCount = null;
    target.ivPic = null;
  }
}
