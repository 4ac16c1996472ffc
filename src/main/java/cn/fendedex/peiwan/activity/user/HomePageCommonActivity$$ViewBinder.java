/*
 * Connects the activity's views to its fields and its click handler through ButterKnife. bind
 * finds each view by id in source, casts it to the field's type and stores it on the target. It
 * also gives four clickable views a debouncing listener, and each listener forwards to the
 * target's single onClick. unbind later clears the same fields so the target no longer holds its
 * views.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class HomePageCommonActivity$$ViewBinder<T extends HomePageCommonActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the id is absent from the inflated
    // layout, so every id bound here must exist in activity_home_page_common.
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.barLayout, "field 'barLayout'");
    view = finder.findRequiredView(source, R.id.relaTitle, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.relaTitle, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap on back or share reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.attentionHomeView, "field 'attentionHomeView'");
    target.attentionHomeView = finder.castView(view, R.id.attentionHomeView, "field 'attentionHomeView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sharePacketView, "field 'sharePacketView'");
    target.sharePacketView = finder.castView(view, R.id.sharePacketView, "field 'sharePacketView'");
    view = finder.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = finder.castView(view, R.id.tvBtn, "field 'tvBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivAttention gets only a listener, because the activity declares no field for it. It must
    // still exist in the layout, or bind fails.
    view = finder.findRequiredView(source, R.id.ivAttention, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared. The click listeners set in bind stay on the views, and ivAttention
    // has no field to clear.
    target.smartLayout = null;
    target.barLayout = null;
    target.relaTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.attentionHomeView = null;
    target.banner = null;
    target.ivHead = null;
    target.tvName = null;
    target.headView = null;
    target.recyclerView = null;
    target.sharePacketView = null;
    target.tvBtn = null;
  }
}
