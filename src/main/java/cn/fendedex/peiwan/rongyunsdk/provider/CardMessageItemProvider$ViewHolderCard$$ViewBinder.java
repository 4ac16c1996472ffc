/*
 * ButterKnife binder for CardMessageItemProvider.ViewHolderCard. bind looks up each required child
 * of source by id and casts it into the matching holder field, and unbind nulls those same ten
 * fields. findRequiredView fails when an id is missing from the inflated layout, so
 * item_card_message must contain every id used here. castView converts the found view to the
 * field's declared type.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class CardMessageItemProvider$ViewHolderCard$$ViewBinder<T extends CardMessageItemProvider.ViewHolderCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is found first and then cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // The field ivEntryType is filled from the id ivEnterType. The description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.ivEnterType, "field 'ivEntryType'");
    target.ivEntryType = finder.castView(view, R.id.ivEnterType, "field 'ivEntryType'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvGame1, "field 'tvGame1'");
    target.tvGame1 = finder.castView(view, R.id.tvGame1, "field 'tvGame1'");
    view = finder.findRequiredView(source, R.id.tvGame2, "field 'tvGame2'");
    target.tvGame2 = finder.castView(view, R.id.tvGame2, "field 'tvGame2'");
    view = finder.findRequiredView(source, R.id.tvOrderCount, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tvOrderCount, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.layoutVoice, "field 'layoutVoice'");
    target.layoutVoice = finder.castView(view, R.id.layoutVoice, "field 'layoutVoice'");
    view = finder.findRequiredView(source, R.id.tvVoiceTime, "field 'tvVoiceTime'");
    target.tvVoiceTime = finder.castView(view, R.id.tvVoiceTime, "field 'tvVoiceTime'");
    view = finder.findRequiredView(source, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
    target.ivVoiceAnimation = finder.castView(view, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
  }

  /**
   * Clears exactly the fields bind set, so the holder no longer holds references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.ivEntryType = null;
    target.tvName = null;
    target.tvGame1 = null;
    target.tvGame2 = null;
    target.tvOrderCount = null;
    target.tvPrice = null;
    target.layoutVoice = null;
    target.tvVoiceTime = null;
    target.ivVoiceAnimation = null;
  }
}
