/*
 * Wires ModifyGameActivity's game list, empty-state view and confirm button to their layout views,
 * and sends taps on that button to the activity's onClick through a debouncing listener; unbind
 * clears the same three fields.
 */
package cn.fendedex.peiwan.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

public class ModifyGameActivity$$ViewBinder<T extends ModifyGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    View view;
    // The button view is looked up once and used both to fill the tvSure field and to attach the
    // click listener.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references means the target no longer holds these views after it is unbound.
    target.recyclerView = null;
    target.emptyView = null;
    target.tvSure = null;
  }
}
