/*
 * Looks up the list fragment's refresh container, list and empty view by id and stores them on the
 * fragment; unbind nulls the same three. No click handlers are attached. Each lookup fails with
 * its description if the id is missing.
 */
package cn.fendedex.peiwan.activity.dynamic.fragment;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class FragmentDynamicList$$ViewBinder<T extends FragmentDynamicList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.smartLayout = finder.castView(finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.smartLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
