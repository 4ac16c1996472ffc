/*
 * ButterKnife binder that finds each @Bind field of ViewPageComment in the source view by resource
 * id and sets it, then clears the fields again on unbind. ButterKnife.bind(this, itemView) in the
 * ViewPageComment constructor runs bind, so every field is set before bindViewHolder first uses
 * it.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class ViewPageComment$$ViewBinder<T extends ViewPageComment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout, and
    // castView converts the found view to the field's declared type. A layout lacking any of these
    // ids therefore breaks holder creation.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.layouthead = finder.castView((View) finder.findRequiredView(source, R.id.layouthead, "field 'layouthead'"), R.id.layouthead, "field 'layouthead'");
    target.tvZhunshi = finder.castView((View) finder.findRequiredView(source, R.id.tvZhunshi, "field 'tvZhunshi'"), R.id.tvZhunshi, "field 'tvZhunshi'");
    target.tvYinhaoting = finder.castView((View) finder.findRequiredView(source, R.id.tvYinhaoting, "field 'tvYinhaoting'"), R.id.tvYinhaoting, "field 'tvYinhaoting'");
    target.tvJishu = finder.castView((View) finder.findRequiredView(source, R.id.tvJishu, "field 'tvJishu'"), R.id.tvJishu, "field 'tvJishu'");
    target.tvTaidu = finder.castView((View) finder.findRequiredView(source, R.id.tvTaidu, "field 'tvTaidu'"), R.id.tvTaidu, "field 'tvTaidu'");
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'"), R.id.layoutContent, "field 'layoutContent'");
    target.commentView = finder.castView((View) finder.findRequiredView(source, R.id.commentView, "field 'commentView'"), R.id.commentView, "field 'commentView'");
    // viewLine is declared as a plain View, so it is assigned directly without a castView step.
    target.viewLine = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvLookAll = finder.castView((View) finder.findRequiredView(source, R.id.tvLookAll, "field 'tvLookAll'"), R.id.tvLookAll, "field 'tvLookAll'");
    target.tvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'"), R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Every field is nulled so the holder no longer references the row's views; they stay unusable
    // until bind runs again.
    target.tvTitle = null;
    target.layouthead = null;
    target.tvZhunshi = null;
    target.tvYinhaoting = null;
    target.tvJishu = null;
    target.tvTaidu = null;
    target.layoutContent = null;
    target.commentView = null;
    target.viewLine = null;
    target.tvLookAll = null;
    target.tvEmpty = null;
  }
}
