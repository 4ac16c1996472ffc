/*
 * Wires MyAttentionListActivity's three layout views into its fields and clears them again. bind
 * looks up emptyView, smartLayout and recyclerView through the Finder as required views and casts
 * each one to its field type, so a missing id or wrong view type fails while binding rather than
 * at first use. unbind sets all three fields back to null.
 */
package cn.fendedex.peiwan.activity.fans;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionListActivity$$ViewBinder<T extends MyAttentionListActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (EmptyView) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
    target.smartLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.smartLayout = null;
    target.recyclerView = null;
  }
}
