/*
 * Binds DialogLoading's indicator and message views by id, casting them to AVLoadingIndicatorView
 * and TextView, and a missing id fails the lookup. unbind clears both fields so the dialog no
 * longer refers to them.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.wang.avi.AVLoadingIndicatorView;

public class DialogLoading$$ViewBinder<T extends DialogLoading> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vi, "field 'vi'");
    target.vi = finder.<AVLoadingIndicatorView>castView(view, R.id.vi, "field 'vi'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.<TextView>castView(view, R.id.tvMsg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.vi = null;
    target.tvMsg = null;
  }
}
