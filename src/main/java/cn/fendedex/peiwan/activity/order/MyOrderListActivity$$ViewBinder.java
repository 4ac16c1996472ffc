/*
 * Wires MyOrderListActivity's emptyView, smartLayout and recyclerView fields to the views with the
 * same ids in source, and sets all three back to null on unbind.
 */
package cn.fendedex.peiwan.activity.order;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup uses findRequiredView, so a layout missing any of the three ids fails
        // binding instead of leaving the field null.
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.smartLayout = finder.castView(finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
        target.smartLayout = null;
        target.recyclerView = null;
    }
}
