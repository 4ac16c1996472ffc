/*
 * Binds UserCenterMyGame's layoutEmpty, tvEdit and recyclerView fields to views found in the given
 * source and routes clicks on tvEdit and tvAddGame to the target's onClick. bind must run after
 * the layout is inflated, because every lookup is required and fails when the id is missing;
 * unbind only clears the fields.
 */
package cn.fendedex.peiwan.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class UserCenterMyGame$$ViewBinder<T extends UserCenterMyGame> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'");
    // The description string is what the finder reports when the view is absent, so it names both
    // the field and the method bound to this view.
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // tvAddGame has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.tvAddGame, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.layoutEmpty = null;
    target.tvEdit = null;
    target.recyclerView = null;
  }
}
