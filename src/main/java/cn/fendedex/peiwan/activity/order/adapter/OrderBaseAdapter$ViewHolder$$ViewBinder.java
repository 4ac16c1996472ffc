/*
 * Fills the eight view fields of an OrderBaseAdapter row holder from one inflated row, and nulls
 * them all on unbind. Every lookup is required, so item_order_list must contain each id used here;
 * a missing id makes binding fail, with the quoted field name in the message. The field ivhHead is
 * taken from the view whose id is ivHead.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class OrderBaseAdapter$ViewHolder$$ViewBinder<T extends OrderBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tvOrderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState, "field 'tvOrderState'");
    // The field name ivhHead and the id ivHead differ; a rename on either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivhHead'");
    target.ivhHead = finder.castView(view, R.id.ivHead, "field 'ivhHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel2, "field 'tvLevel2'");
    target.tvLevel2 = finder.castView(view, R.id.tvLevel2, "field 'tvLevel2'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
  }

  @Override
  public void unbind(T target) {
    target.tvGameName = null;
    target.tvOrderState = null;
    target.ivhHead = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvLevel = null;
    target.tvLevel2 = null;
    target.tvArea = null;
  }
}
