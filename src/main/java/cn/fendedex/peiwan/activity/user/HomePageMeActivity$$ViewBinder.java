/*
 * Looks up each view of the profile layout by id in the source, casts it to the field's type and
 * stores it on the target activity. It also routes clicks from nine views to the target's single
 * onClick(View), which branches on the view id. bind must run after the layout is set, since
 * findRequiredView throws when an id is missing; the description string names the field or method
 * in that error. unbind nulls the fourteen stored fields.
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

public class HomePageMeActivity$$ViewBinder<T extends HomePageMeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, so each setOnClickListener call must come right
   * after its own lookup; it attaches to whichever view the variable holds at that moment.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.barLayout, "field 'barLayout'");
    view = finder.findRequiredView(source, R.id.relaTitle, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.relaTitle, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // been posted to the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutbtn, "field 'layoutbtn'");
    // layoutbtn needs no castView because its field is declared as plain View.
    target.layoutbtn = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvIncome, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tvIncome, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tvAttention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tvFans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tvFans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tvZiliao, "field 'tvZiliao' and method 'onClick'");
    target.tvZiliao = finder.castView(view, R.id.tvZiliao, "field 'tvZiliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDongtai, "field 'tvDongtai' and method 'onClick'");
    target.tvDongtai = finder.castView(view, R.id.tvDongtai, "field 'tvDongtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPingjia, "field 'tvPingjia' and method 'onClick'");
    target.tvPingjia = finder.castView(view, R.id.tvPingjia, "field 'tvPingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The income, attention and fan containers get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layoutInCome, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutAttention, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutFan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.barLayout = null;
    target.relaTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.viewpager = null;
    target.tvSure = null;
    target.layoutbtn = null;
    target.banner = null;
    target.tvIncome = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvZiliao = null;
    target.tvDongtai = null;
    target.tvPingjia = null;
  }
}
