/*
 * Binds the ten views of a DynamicCommentAdapter row into its ViewHolder fields. For each id, bind
 * finds the view in the row given as source, casts it to the field's declared type and stores it.
 * Each quoted string names the field in ButterKnife's error when the id is missing or the cast
 * fails. The holder constructor starts this through ButterKnife.bind(this, itemView), so every
 * field is set before onBindViewHolder reads it. unbind reverses the work field by field.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class DynamicCommentAdapter$ViewHolder$$ViewBinder<T extends DynamicCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.layoutPraise, "field 'layoutPraise'");
    target.layoutPraise = finder.castView(view, R.id.layoutPraise, "field 'layoutPraise'");
    view = finder.findRequiredView(source, R.id.ivPraise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.ivPraise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tvPraiseCount, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tvPraiseCount, "field 'tvPraiseCount'");
    // relaParent and the two text views after it form the quoted-parent block, which the adapter
    // shows or hides as a unit depending on whether the comment has a parent.
    view = finder.findRequiredView(source, R.id.relaParent, "field 'relaParent'");
    target.relaParent = finder.castView(view, R.id.relaParent, "field 'relaParent'");
    view = finder.findRequiredView(source, R.id.tvUserNameParent, "field 'tvUserNameParent'");
    target.tvUserNameParent = finder.castView(view, R.id.tvUserNameParent, "field 'tvUserNameParent'");
    view = finder.findRequiredView(source, R.id.tvContentParent, "field 'tvContentParent'");
    target.tvContentParent = finder.castView(view, R.id.tvContentParent, "field 'tvContentParent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * All ten fields go back to null, so the holder cannot be used until it is bound again.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvUserName = null;
    target.tvComment = null;
    target.layoutPraise = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.relaParent = null;
    target.tvUserNameParent = null;
    target.tvContentParent = null;
    target.tvTime = null;
  }
}
