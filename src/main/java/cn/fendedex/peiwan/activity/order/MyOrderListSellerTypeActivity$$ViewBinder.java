/*
 * Wires MyOrderListSellerTypeActivity's tabs and viewpager fields to the views with matching ids
 * in source, and sets both to null on unbind.
 */
package cn.fendedex.peiwan.activity.order;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.PagerSlidingTabStrip;

public class MyOrderListSellerTypeActivity$$ViewBinder<T extends MyOrderListSellerTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView makes binding fail when either id is missing from the layout.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.viewpager = null;
  }
}
