/*
 * Wires FragmentDongtai's four @Bind fields to their views. bind finds tvDynamic, smartLayout,
 * recyclerView and emptyView by id in the source view through the Finder, requires each one to
 * exist, and casts each to its field's declared type. unbind clears the same four fields to null.
 * setTvDynamicTop depends on this, since it only pads tvDynamic after bind has set it.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.EmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentDongtai$$ViewBinder<T extends FragmentDongtai> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.tvDynamic = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDynamic, "field 'tvDynamic'"), R.id.tvDynamic, "field 'tvDynamic'");
        target.smartLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyView = (EmptyView)finder.castView((View)finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind(final T target) {
        target.tvDynamic = null;
        target.smartLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
