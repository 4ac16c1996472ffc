/*
 * Binds seventeen shared order-detail views onto OrderDetailBaseActivity fields and routes the
 * copy icon's click to the activity's no-argument onClick. bind runs the lookups one after
 * another, and each one throws if its id is missing or its view has the wrong class. unbind clears
 * exactly the seventeen fields that bind set. Every screen bound by this binder must therefore
 * inflate a layout containing all these ids.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.OrderStateView;
import cn.fendedex.peiwan.widget.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views every order detail screen shares. OrderDetailBuyerActivity's binder extends this
 * one; OrderDetailSellerActivity has none and is bound by this one through ButterKnife's walk up to
 * the superclass.
 */
public class OrderDetailBaseActivity$$ViewBinder<T extends OrderDetailBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listener below can capture it. The listener then keeps
   * the activity reachable for as long as ivNumberCopy lives.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the error raised when a lookup fails. The id argument is what is
    // actually searched for.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = ((TitleBar)finder.castView(view, R.id.titleBar, "field 'titleBar'"));
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = ((ScrollView)finder.castView(view, R.id.scrollView, "field 'scrollView'"));
    view = finder.findRequiredView(source, R.id.orderStateView, "field 'orderStateView'");
    // The cast is to the app's own widget class, so the layout must put an OrderStateView (or a
    // subclass) at this id, just as it must a TitleBar at titleBar.
    target.orderStateView = ((OrderStateView)finder.castView(view, R.id.orderStateView, "field 'orderStateView'"));
    view = finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'");
    target.tvOrderNum = ((TextView)finder.castView(view, R.id.tvOrderNum, "field 'tvOrderNum'"));
    view = finder.findRequiredView(source, R.id.ivGameIcon, "field 'ivGameIcon'");
    // The field expects Fresco's SimpleDraweeView at ivGameIcon, so a plain ImageView there fails
    // the cast.
    target.ivGameIcon = ((SimpleDraweeView)finder.castView(view, R.id.ivGameIcon, "field 'ivGameIcon'"));
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = ((TextView)finder.castView(view, R.id.tvGameName, "field 'tvGameName'"));
    view = finder.findRequiredView(source, R.id.tvGameLevel, "field 'tvGameLevel'");
    target.tvGameLevel = ((TextView)finder.castView(view, R.id.tvGameLevel, "field 'tvGameLevel'"));
    view = finder.findRequiredView(source, R.id.tvGameArea, "field 'tvGameArea'");
    target.tvGameArea = ((TextView)finder.castView(view, R.id.tvGameArea, "field 'tvGameArea'"));
    view = finder.findRequiredView(source, R.id.tvGamelevelWanjia, "field 'tvGamelevelWanjia'");
    target.tvGamelevelWanjia = ((TextView)finder.castView(view, R.id.tvGamelevelWanjia, "field 'tvGamelevelWanjia'"));
    view = finder.findRequiredView(source, R.id.tvGameCount, "field 'tvGameCount'");
    target.tvGameCount = ((TextView)finder.castView(view, R.id.tvGameCount, "field 'tvGameCount'"));
    view = finder.findRequiredView(source, R.id.tvGamePrice, "field 'tvGamePrice'");
    target.tvGamePrice = ((TextView)finder.castView(view, R.id.tvGamePrice, "field 'tvGamePrice'"));
    view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = ((TextView)finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'"));
    view = finder.findRequiredView(source, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'");
    target.tvOrderCreateTime = ((TextView)finder.castView(view, R.id.tvOrderCreateTime, "field 'tvOrderCreateTime'"));
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = ((TextView)finder.castView(view, R.id.tvTip, "field 'tvTip'"));
    view = finder.findRequiredView(source, R.id.frameContent, "field 'frameContent'");
    target.frameContent = ((FrameLayout)finder.castView(view, R.id.frameContent, "field 'frameContent'"));
    view = finder.findRequiredView(source, R.id.frameButton, "field 'frameButton'");
    target.frameButton = ((FrameLayout)finder.castView(view, R.id.frameButton, "field 'frameButton'"));
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    // layoutContent is the last field lookup. A failure at any earlier id throws before it runs
    // and leaves this field null.
    target.layoutContent = ((LinearLayout)finder.castView(view, R.id.layoutContent, "field 'layoutContent'"));
    // ivNumberCopy has no field; it is looked up only for the copy click.
    view = finder.findRequiredView(source, R.id.ivNumberCopy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick takes no view here and the clicked view p0 is dropped, since only one view
        // routes to it.
        target.onClick();
      }
    });
  }

  /**
   * Drops the seventeen views so the activity no longer references them. The copy listener stays
   * on ivNumberCopy and still refers to the activity.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.scrollView = null;
    target.orderStateView = null;
    target.tvOrderNum = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameLevel = null;
    target.tvGameArea = null;
    target.tvGamelevelWanjia = null;
    target.tvGameCount = null;
    target.tvGamePrice = null;
    target.tvOrderPrice = null;
    target.tvOrderCreateTime = null;
    target.tvTip = null;
    target.frameContent = null;
    target.frameButton = null;
    target.layoutContent = null;
  }
}
