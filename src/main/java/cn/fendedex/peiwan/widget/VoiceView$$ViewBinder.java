/*
 * Binds VoiceView's icon and duration views by id into its fields when ButterKnife.bind runs, and
 * clears both fields on unbind.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class VoiceView$$ViewBinder<T extends VoiceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail if either id is absent from the layout, instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
    target.ivVoiceAnimation = finder.castView(view, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
    view = finder.findRequiredView(source, R.id.tvVoiceTime, "field 'tvVoiceTime'");
    target.tvVoiceTime = finder.castView(view, R.id.tvVoiceTime, "field 'tvVoiceTime'");
  }

  @Override public void unbind(T target) {
    target.ivVoiceAnimation = null;
    target.tvVoiceTime = null;
  }
}
