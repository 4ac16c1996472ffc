/*
 * Binds the three header text views of a GameHeadMenu and sends clicks on each of them to its
 * onClick method. Call bind after inflation and unbind when the references are no longer needed.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

// Generated code from Butter Knife. Do not modify!
public class GameHeadMenu$$ViewBinder<T extends GameHeadMenu> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required and are stored in fields. Each one also gets a debouncing
   * listener that passes the clicked view to target.onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBamei, "field 'tvBamei' and method 'onClick'");
    target.tvBamei = finder.castView(view, R.id.tvBamei, "field 'tvBamei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBashen, "field 'tvBashen' and method 'onClick'");
    target.tvBashen = finder.castView(view, R.id.tvBashen, "field 'tvBashen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBamei = null;
    target.tvBashen = null;
    target.tvMenu = null;
  }
}
