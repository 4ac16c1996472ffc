/*
 * Binds DialogTip's title and sure TextViews and routes debounced taps on the sure view to its
 * onClick; unbind clears both fields.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogTip$$ViewBinder<T extends DialogTip> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // This is a required lookup; a layout without this view fails at bind time with an error
        // naming the field.
        view = finder.findRequiredView(source, 2131297307, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, 2131297307, "field 'tvSure'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvSure = null;
    }
}
