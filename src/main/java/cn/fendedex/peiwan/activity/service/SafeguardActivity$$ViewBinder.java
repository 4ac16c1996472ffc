/*
 * Connects six views of a SafeguardActivity to its fields and sends taps on the layoutpop
 * container and the tvSure button to its onClick(View). Each view is found as required in the
 * source, cast to the field's type and assigned. The two clickable views share one listener shape
 * that passes the tapped view along, so onClick can switch on its id. unbind nulls all six fields
 * but does not remove the listeners.
 */
package cn.fendedex.peiwan.activity.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class SafeguardActivity$$ViewBinder<T extends SafeguardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // One lookup supplies both the layoutpop field and its click listener, which is why the
    // description string names both.
    view = finder.findRequiredView(source, R.id.layoutpop, "field 'layoutpop' and method 'onClick'");
    target.layoutpop = finder.castView(view, R.id.layoutpop, "field 'layoutpop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // The resource id is the lowercase photolayout while the field is photoLayout; the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photolayout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // This listener passes the same view to onClick as layoutpop's does, so the switch on the view
    // id decides which action runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.layoutpop = null;
    target.tvType = null;
    target.photoLayout = null;
    target.edContent = null;
    target.tvSure = null;
  }
}
