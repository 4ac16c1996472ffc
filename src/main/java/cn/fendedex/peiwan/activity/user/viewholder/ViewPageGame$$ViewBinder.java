/*
 * ButterKnife binder that sets each @Bind field of ViewPageGame from the source view by resource
 * id and nulls them on unbind; the ViewPageGame constructor triggers bind through
 * ButterKnife.bind.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class ViewPageGame$$ViewBinder<T extends ViewPageGame> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is absent, and castView
    // converts to the field's type, so the layout must contain all seven ids.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'"), R.id.tvEmpty, "field 'tvEmpty'");
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'"), R.id.layoutContent, "field 'layoutContent'");
    target.gameInfoView = finder.castView((View) finder.findRequiredView(source, R.id.gameInfoView, "field 'gameInfoView'"), R.id.gameInfoView, "field 'gameInfoView'");
    target.tvKaiqi = finder.castView((View) finder.findRequiredView(source, R.id.tvKaiqi, "field 'tvKaiqi'"), R.id.tvKaiqi, "field 'tvKaiqi'");
    target.tvRenzheng = finder.castView((View) finder.findRequiredView(source, R.id.tvRenzheng, "field 'tvRenzheng'"), R.id.tvRenzheng, "field 'tvRenzheng'");
    // viewLine is a plain View, so no cast is needed.
    target.viewLine = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views until bind runs again.
    target.tvTitle = null;
    target.tvEmpty = null;
    target.layoutContent = null;
    target.gameInfoView = null;
    target.tvKaiqi = null;
    target.tvRenzheng = null;
    target.viewLine = null;
  }
}
