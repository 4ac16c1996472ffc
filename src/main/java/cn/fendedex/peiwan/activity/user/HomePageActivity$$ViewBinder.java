/*
 * Connects the profile activity's fields to the views in its layout and sends clicks on seven of
 * those views to the activity's one onClick method. bind looks up each required view by id in
 * source and casts it into the matching field. For the clickable views it also attaches a listener
 * that passes the clicked view to target.onClick, which then switches on the view id. unbind sets
 * back to null every field that bind assigned.
 */
package cn.fendedex.peiwan.activity.user;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.AttentionHomeView;
import cn.fendedex.peiwan.widget.GameListView;
import cn.fendedex.peiwan.widget.HeadView;
import cn.fendedex.peiwan.widget.SharePacketView;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, so each castView and setOnClickListener acts
   * on the view fetched just before it. findRequiredView fails with the given description if
   * source lacks the id. A layout missing any of these ids therefore stops binding, and the
   * activity's initView never runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.barLayout, "field 'barLayout'");
    view = finder.findRequiredView(source, R.id.relaTitle, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.relaTitle, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a fast double
    // tap on back reaches onClick once and does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.attentionHomeView, "field 'attentionHomeView'");
    target.attentionHomeView = finder.castView(view, R.id.attentionHomeView, "field 'attentionHomeView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.gamelistView, "field 'gamelistView'");
    target.gamelistView = finder.castView(view, R.id.gamelistView, "field 'gamelistView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The two tab labels share onClick with the toolbar icons. Their ids send the pager to page 0
    // or page 1.
    view = finder.findRequiredView(source, R.id.tvPingjia, "field 'tvPingjia' and method 'onClick'");
    target.tvPingjia = finder.castView(view, R.id.tvPingjia, "field 'tvPingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDongtai, "field 'tvDongtai' and method 'onClick'");
    target.tvDongtai = finder.castView(view, R.id.tvDongtai, "field 'tvDongtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvServiceState, "field 'tvServiceState'");
    target.tvServiceState = finder.castView(view, R.id.tvServiceState, "field 'tvServiceState'");
    view = finder.findRequiredView(source, R.id.sharePacketView, "field 'sharePacketView'");
    target.sharePacketView = finder.castView(view, R.id.sharePacketView, "field 'sharePacketView'");
    // The booking button gets its listener here even though initView disables it at once. Clicks
    // only reach onClick after user info enables it.
    view = finder.findRequiredView(source, R.id.tvYueta, "field 'tvYueta' and method 'onClick'");
    target.tvYueta = finder.castView(view, R.id.tvYueta, "field 'tvYueta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvChat is looked up only to attach the click listener. The activity has no field for it, so
    // its description names just the method and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvChat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set. Listeners already attached to the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.barLayout = null;
    target.relaTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivMore = null;
    target.tvTitle = null;
    target.attentionHomeView = null;
    target.banner = null;
    target.headView = null;
    target.gamelistView = null;
    target.viewpager = null;
    target.tvPingjia = null;
    target.tvDongtai = null;
    target.tvServiceState = null;
    target.sharePacketView = null;
    target.tvYueta = null;
  }
}
