/*
 * Connects a FragmentPeiwanNew instance to the views in its inflated layout through the
 * ButterKnife.ViewBinder contract. bind looks up each required view by resource id, casts it to
 * the field's declared type and stores it on the target. It also sends clicks on frameXiaoba to
 * target.onClick. unbind clears the same seven fields, so the target holds no view references
 * afterwards. bind must run before any of these fields are read.
 */
package cn.fendedex.peiwan.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.GameHeadMenu;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPeiwanNew$$ViewBinder<T extends cn.fendedex.peiwan.activity.home.FragmentPeiwanNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description names the field in the error ButterKnife raises when the id is
    // missing from source or the view has another type.
    target.ivIcon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
    target.banner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    View view;
    // One lookup serves both the field and the click listener, so the description names the field
    // and the onClick method together.
    view = (View) finder.findRequiredView(source, R.id.frameXiaoba, "field 'frameXiaoba' and method 'onClick'");
    target.frameXiaoba = (FrameLayout) finder.castView(view, R.id.frameXiaoba, "field 'frameXiaoba'");
    // The debouncing listener filters rapid repeated clicks before passing the clicked view to the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.smartLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.gameHeadMenu = (GameHeadMenu) finder.castView((View) finder.findRequiredView(source, R.id.gameHeadMenu, "field 'gameHeadMenu'"), R.id.gameHeadMenu, "field 'gameHeadMenu'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields that bind assigned, and they are cleared in the same set. The
    // click listener set on frameXiaoba's view is not removed here.
    target.ivIcon = null;
    target.banner = null;
    target.frameXiaoba = null;
    target.appBarLayout = null;
    target.smartLayout = null;
    target.recyclerView = null;
    target.gameHeadMenu = null;
  }
}
