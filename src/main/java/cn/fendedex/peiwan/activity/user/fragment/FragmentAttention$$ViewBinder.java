/*
 * Connects FragmentAttention's @Bind fields to the views in its inflated layout and later releases
 * them. bind looks up emptyView, smartLayout and recyclerView by id through the Finder, failing if
 * any of them is absent, and casts each one to its field's type. unbind sets the same three fields
 * back to null so the fragment no longer holds those views.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAttention$$ViewBinder<T extends FragmentAttention> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.emptyView = (EmptyView)finder.castView((View)finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.smartLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(final T target) {
        target.emptyView = null;
        target.smartLayout = null;
        target.recyclerView = null;
    }
}
