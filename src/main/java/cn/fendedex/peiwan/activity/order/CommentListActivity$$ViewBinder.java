/*
 * Wires CommentListActivity's smartLayout and recyclerView fields to the views with the same ids
 * in source, and clears both fields on unbind.
 */
package cn.fendedex.peiwan.activity.order;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent and castView casts the found view to the
        // field's type, so the layout must hold both ids.
        target.smartLayout = finder.castView(finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.smartLayout = null;
        target.recyclerView = null;
    }
}
