/*
 * Fills the activity's three view fields from the inflated layout by id. unbind clears the same
 * three fields.
 */
package cn.fendedex.peiwan.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeiWanMessageListActivity$$ViewBinder<T extends PeiWanMessageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the message names the
        // field that could not be bound.
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'");
        target.smartLayout = finder.castView(view, R.id.smartLayout, "field 'smartLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once they are unbound.
        target.emptyView = null;
        target.smartLayout = null;
        target.recyclerView = null;
    }
}
