/*
 * Binds the buyer activity's share-packet view on top of the fields the base order-detail binder
 * binds, and clears it again on unbind.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.SharePacketView;

public class OrderDetailBuyerActivity$$ViewBinder<T extends OrderDetailBuyerActivity> extends OrderDetailBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id, so the buyer layout must contain the
    // share-packet view.
    view = finder.findRequiredView(source, R.id.sharePacketView, "field 'sharePacketView'");
    target.sharePacketView = finder.castView(view, R.id.sharePacketView, "field 'sharePacketView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.sharePacketView = null;
  }
}
