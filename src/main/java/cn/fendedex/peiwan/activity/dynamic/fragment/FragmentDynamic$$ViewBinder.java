/*
 * Connects a FragmentDynamic's layout to its fields and its click handler. The two tab labels and
 * the pager are stored on the fragment. Taps on both labels and on the publish button all go to
 * the fragment's single onClick. unbind nulls the three stored views; the publish button only gets
 * a listener and is never stored.
 */
package cn.fendedex.peiwan.activity.dynamic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class FragmentDynamic$$ViewBinder<T extends FragmentDynamic> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTuijian, "field 'tvTuijian' and method 'onClick'");
        target.tvTuijian = finder.castView(view, R.id.tvTuijian, "field 'tvTuijian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvGuanzhu, "field 'tvGuanzhu' and method 'onClick'");
        target.tvGuanzhu = finder.castView(view, R.id.tvGuanzhu, "field 'tvGuanzhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager is only stored and gets no listener. Like the other lookups, it fails with its
        // description if the id is missing.
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.ivPublish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTuijian = null;
        target.tvGuanzhu = null;
        target.viewpager = null;
    }
}
