/*
 * Wires ServiceActivity's four annotated view fields to the views found in its layout, and routes
 * long presses on tvweixin to the activity's onLongClick. bind must run after the content view is
 * set, and unbind clears the same four fields.
 */
package cn.fendedex.peiwan.activity.service;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class ServiceActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.service.ServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    // The description names both the field and the listener method, since this one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.tvweixin, "field 'tvweixin' and method 'onLongClick'");
    target.tvweixin = finder.castView(view, R.id.tvweixin, "field 'tvweixin'");
    view.setOnLongClickListener(
        new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The activity's boolean return decides whether the long press is consumed.
        return target.onLongClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvSubTitle = null;
    target.ivPic = null;
    target.tvweixin = null;
  }
}
