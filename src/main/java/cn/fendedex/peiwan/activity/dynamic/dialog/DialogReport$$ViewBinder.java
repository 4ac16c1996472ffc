/*
 * Connects a DialogReport's layout to its fields and its click handler. bind looks up each view by
 * id in the source and stores the four option labels on the dialog. It sends clicks from all six
 * views to the dialog's single onClick, which tells them apart by view id. unbind clears only the
 * four stored fields, because cancel and confirm are never kept. bind has to run after the layout
 * is set, since every lookup is required.
 */
package cn.fendedex.peiwan.activity.dynamic.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DialogReport$$ViewBinder<T extends DialogReport> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so the dialog cannot run with an option missing.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        // The debouncing listener suppresses rapid repeated taps, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cancel and confirm only get a listener; no field holds them, which is why unbind skips
        // them.
        view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
    }
}
