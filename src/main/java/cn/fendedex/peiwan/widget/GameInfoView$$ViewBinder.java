/*
 * Copies view references from an inflated GameInfoView layout into that view's fields, and clears
 * them again. bind looks up each of the nine ids in source, checks the view's type and stores it
 * in the target. unbind sets the same nine fields back to null, so a field added to one method
 * must be added to the other.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Finds and stores view references so clients don't need to.
 * Called by {@link ButterKnife} compiled code.
 */
public class GameInfoView$$ViewBinder<T extends GameInfoView>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the field description when an id is absent from
   * source. castView fails the same way when the view found has another type. So a layout missing
   * any of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'"), R.id.tvLevel, "field 'tvLevel'");
    target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'"), R.id.tvArea, "field 'tvArea'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.layoutHero = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutHero, "field 'layoutHero'"), R.id.layoutHero, "field 'layoutHero'");
    target.tvHero = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHero, "field 'tvHero'"), R.id.tvHero, "field 'tvHero'");
    target.layoutDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutDesc, "field 'layoutDesc'"), R.id.layoutDesc, "field 'layoutDesc'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");
  }

  /**
   * After this call every bound field is null, so any later setData on the target throws until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.layoutHero = null;
    target.tvHero = null;
    target.layoutDesc = null;
    target.tvDesc = null;
  }
}
