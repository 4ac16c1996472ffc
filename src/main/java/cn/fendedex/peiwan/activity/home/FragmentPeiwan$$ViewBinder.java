/*
 * Binds the fragment's view fields to views looked up by id in the given source, and clears them
 * again. bind finds each required view, casts it to the field's type and stores it on the target.
 * It also gives frameXiaoba a debounced click listener that forwards taps to target.onClick.
 * unbind nulls the same five fields, so the fragment keeps no view references after teardown.
 */
package cn.fendedex.peiwan.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class FragmentPeiwan$$ViewBinder<T extends FragmentPeiwan> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"),
                R.id.ivIcon, "field 'ivIcon'");

        // The view is kept in a local because it is used twice: it is cast into the field, and it
        // receives the click listener.
        View view = finder.findRequiredView(source, R.id.frameXiaoba, "field 'frameXiaoba' and method 'onClick'");
        target.frameXiaoba = (FrameLayout)finder.castView(view,R.id.frameXiaoba,"field 'frameXiaoba'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.smartLayout = finder.castView(finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'")
                ,R.id.smartLayout,"field 'smartLayout'");

        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'");

        target.gameHeadMenu = finder.castView(finder.findRequiredView(source,R.id.gameHeadMenu,"field 'gameHeadMenu'"),
                R.id.gameHeadMenu,"field 'gameHeadMenu'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.frameXiaoba = null;
        target.smartLayout = null;
        target.recyclerView = null;
        target.gameHeadMenu  = null;
    }
}
