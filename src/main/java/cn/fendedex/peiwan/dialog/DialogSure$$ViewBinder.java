/*
 * Binds DialogSure's three TextView fields from the source view and routes taps on the cancel and
 * sure views to its onClick. unbind clears the fields so the dialog stops referencing those views.
 * Every lookup is required, so a layout missing any of these views fails when bind runs.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogSure$$ViewBinder<T extends DialogSure> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        // castView checks the found view against the field's declared type and uses the
        // description in any error.
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // The same view both fills the field and receives the debounced click listener, so a
        // single lookup serves both.
        view = finder.findRequiredView(source, 2131297167, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, 2131297167, "field 'tvCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        target.tvCancel = null;
        target.tvSure = null;
    }
}
