/*
 * Connects DialogShare's five clickable views to its single onClick method, finding each view by
 * numeric ID in the source view tree. findRequiredView raises an error if a view is absent, so the
 * layout must contain all five. Each listener is a DebouncingOnClickListener, which ignores repeat
 * taps arriving before its reset runs on the main thread. This stops a double tap from starting
 * two shares.
 */
package cn.fendedex.peiwan.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DialogShare$$ViewBinder<T extends DialogShare> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error raised when the view is missing.
        view = finder.findRequiredView(source, 2131296582, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296583, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296606, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296607, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297167, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nothing to clear: bind only sets listeners and assigns no fields on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
