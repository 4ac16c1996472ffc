/*
 * Attaches the title, description, participant count and divider views of TopicAdapter.ViewHolder
 * by id for ButterKnife, and clears them again in unbind.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.fendedex.peiwan.R;

public class TopicAdapter$ViewHolder$$ViewBinder<T extends TopicAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvPeopleCount, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tvPeopleCount, "field 'tvPeopleCount'");
    // viLine is a plain View, so it is assigned without castView. As with the others, a missing id
    // makes findRequiredView fail.
    view = finder.findRequiredView(source, R.id.viLine, "field 'viLine'");
    target.viLine = view;
  }

  /**
   * Nulls all four references.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPeopleCount = null;
    target.viLine = null;
  }
}
