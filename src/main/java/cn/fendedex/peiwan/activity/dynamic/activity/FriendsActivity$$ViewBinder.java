/*
 * Fills FriendsActivity's four view fields from its layout by id during bind and sets them back to
 * null in unbind. It attaches no listeners. Each lookup fails with the quoted field name if the id
 * is missing from the layout.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FriendsActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.dynamic.activity.FriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.edSearch = finder.castView((View) finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'"), R.id.edSearch, "field 'edSearch'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.edSearch = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
