/*
 * Binds the two text views of a DynamicCommentsAdapter row by id into the holder's tvUserName and
 * tvContent fields, and unbind clears both fields again.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class DynamicCommentsAdapter$ViewHolder$$ViewBinder<T extends DynamicCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvContent = null;
  }
}
