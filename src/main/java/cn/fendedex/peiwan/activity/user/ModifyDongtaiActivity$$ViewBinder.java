/*
 * Connects a ModifyDongtaiActivity's views and click handling. bind looks up each id in source,
 * casts the view and stores it in the matching target field, and unbind clears those fields again.
 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
 * fail instead of leaving a field null. Four ids (tvSure, ivAdd, ivDelVideo, ivPlay) get click
 * listeners that all forward to the single target.onClick, which tells them apart by view id.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;

public class ModifyDongtaiActivity$$ViewBinder<T extends ModifyDongtaiActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each id only labels the field or method in the error raised
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photolayout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.FrameVideo, "field 'FrameVideo'");
    target.FrameVideo = finder.castView(view, R.id.FrameVideo, "field 'FrameVideo'");
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // ivDelVideo and ivPlay are only click sources, so they have no field on the target and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ivDelVideo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ivPlay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.edContent = null;
    target.tvSure = null;
    target.ivAdd = null;
    target.photoLayout = null;
    target.FrameVideo = null;
    target.ivVideo = null;
    target.tvTip = null;
  }
}
