/*
 * Connects RecordVoiceActivity to its layout: bind looks up five views by id in source and stores
 * them in the activity's fields. It routes clicks on the reload, done and play/pause views to the
 * activity's single onClick, and unbind nulls the same five fields. findRequiredView raises an
 * error when an id is absent, so the layout must contain all five ids.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class RecordVoiceActivity$$ViewBinder<T extends RecordVoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivRecord, "field 'ivRecord'");
    target.ivRecord = finder.castView(view, R.id.ivRecord, "field 'ivRecord'");
    view = finder.findRequiredView(source, R.id.tvReload, "field 'tvReload' and method 'onClick'");
    target.tvReload = finder.castView(view, R.id.tvReload, "field 'tvReload'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onClick'");
    target.tvDone = finder.castView(view, R.id.tvDone, "field 'tvDone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPlayOrPause, "field 'ivPlayOrPause' and method 'onClick'");
    target.ivPlayOrPause = finder.castView(view, R.id.ivPlayOrPause, "field 'ivPlayOrPause'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no view references, so it must not touch these fields until
    // bind runs again.
    target.ivRecord = null;
    target.tvReload = null;
    target.tvDone = null;
    target.ivPlayOrPause = null;
    target.tvTime = null;
  }
}
