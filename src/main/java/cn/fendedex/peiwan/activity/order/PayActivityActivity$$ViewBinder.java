/*
 * Binds PayActivityActivity's eighteen view fields and attaches five debounced click routes, each
 * calling the activity's onClick with the clicked view. Two clickable views, relayuerPay and
 * relawxPay, are kept in fields, while relazfbPay, tvForgetPwd and tvPay are looked up only for
 * their clicks. castView is generic in ButterKnife, so with no cast written, each target field's
 * declared type decides the class expected at that id. unbind reverses only the field assignments.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

/**
 * final T target lets the five anonymous listeners capture it. Each listener keeps the activity
 * reachable while its view lives.
 */
public class PayActivityActivity$$ViewBinder<T extends PayActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every bound view must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tvGameArea, "field 'tvGameArea'");
    target.tvGameArea = finder.castView(view, R.id.tvGameArea, "field 'tvGameArea'");
    view = finder.findRequiredView(source, R.id.tvGameType, "field 'tvGameType'");
    target.tvGameType = finder.castView(view, R.id.tvGameType, "field 'tvGameType'");
    view = finder.findRequiredView(source, R.id.tvGamePrice, "field 'tvGamePrice'");
    target.tvGamePrice = finder.castView(view, R.id.tvGamePrice, "field 'tvGamePrice'");
    view = finder.findRequiredView(source, R.id.tvGameCount, "field 'tvGameCount'");
    target.tvGameCount = finder.castView(view, R.id.tvGameCount, "field 'tvGameCount'");
    view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    // relayuerPay is both a field and a click source, so its lookup text names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.relayuerPay, "field 'relayuerPay' and method 'onClick'");
    target.relayuerPay = finder.castView(view, R.id.relayuerPay, "field 'relayuerPay'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view so the activity can tell relayuerPay from the other four routes,
        // which all land in the same onClick.
        target.onClick(p0);
      }
    });
    // tvYuer and ivYuer are bound as plain fields with no click of their own.
    view = finder.findRequiredView(source, R.id.tvYuer, "field 'tvYuer'");
    target.tvYuer = finder.castView(view, R.id.tvYuer, "field 'tvYuer'");
    view = finder.findRequiredView(source, R.id.ivYuer, "field 'ivYuer'");
    target.ivYuer = finder.castView(view, R.id.ivYuer, "field 'ivYuer'");
    view = finder.findRequiredView(source, R.id.relaPwd, "field 'relaPwd'");
    target.relaPwd = finder.castView(view, R.id.relaPwd, "field 'relaPwd'");
    view = finder.findRequiredView(source, R.id.edPwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.edPwd, "field 'edPwd'");
    view = finder.findRequiredView(source, R.id.tvOrderPriceNeed, "field 'tvOrderPriceNeed'");
    target.tvOrderPriceNeed = finder.castView(view, R.id.tvOrderPriceNeed, "field 'tvOrderPriceNeed'");
    // ivzfb and ivwx get fields only. The clicks go to relazfbPay and relawxPay, not to these
    // views.
    view = finder.findRequiredView(source, R.id.ivzfb, "field 'ivzfb'");
    target.ivzfb = finder.castView(view, R.id.ivzfb, "field 'ivzfb'");
    view = finder.findRequiredView(source, R.id.ivwx, "field 'ivwx'");
    target.ivwx = finder.castView(view, R.id.ivwx, "field 'ivwx'");
    // relawxPay gets its own listener instance but the same route as relayuerPay.
    view = finder.findRequiredView(source, R.id.relawxPay, "field 'relawxPay' and method 'onClick'");
    target.relawxPay = finder.castView(view, R.id.relawxPay, "field 'relawxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both discount views are required, so the layout must declare both ids even when they are
    // hidden, because a hidden view is still found by its id.
    view = finder.findRequiredView(source, R.id.layoutDiscountRoot, "field 'layoutDiscountRoot'");
    target.layoutDiscountRoot = finder.castView(view, R.id.layoutDiscountRoot, "field 'layoutDiscountRoot'");
    view = finder.findRequiredView(source, R.id.layoutDiscount, "field 'layoutDiscount'");
    target.layoutDiscount = finder.castView(view, R.id.layoutDiscount, "field 'layoutDiscount'");
    // relazfbPay, tvForgetPwd and tvPay have no field; they are looked up only to attach the click
    // route.
    view = finder.findRequiredView(source, R.id.relazfbPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPay is the last lookup, so a missing id anywhere above throws before this click is
    // attached.
    view = finder.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, and the click-only views
   * were never stored.
   */
  @Override public void unbind(T target) {
    // Clears the same eighteen fields that bind assigned, in the same order.
    target.titleBar = null;
    target.tvGameName = null;
    target.tvGameArea = null;
    target.tvGameType = null;
    target.tvGamePrice = null;
    target.tvGameCount = null;
    target.tvOrderPrice = null;
    target.relayuerPay = null;
    target.tvYuer = null;
    target.ivYuer = null;
    target.relaPwd = null;
    target.edPwd = null;
    target.tvOrderPriceNeed = null;
    target.ivzfb = null;
    target.ivwx = null;
    target.relawxPay = null;
    target.layoutDiscountRoot = null;
    target.layoutDiscount = null;
  }
}
