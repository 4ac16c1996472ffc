/*
 * Connects DynamicCommentsActivity's annotated fields to views in its layout and routes taps on
 * three views to its one onClick method, which tells them apart by view id. bind looks up each
 * view by id and casts it to the field's type. unbind clears only the five fields, leaving the
 * click listeners on their views.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class DynamicCommentsActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.dynamic.activity.DynamicCommentsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable view in turn.
        View view;
        // The quoted text names the target member in the error raised when the id is not found in
        // the layout.
        target.tvCommentCount = finder.castView((View) finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
        target.smartLayout = finder.castView((View) finder.findRequiredView(source, R.id.smartLayout, "field 'smartLayout'"), R.id.smartLayout, "field 'smartLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.editComment = finder.castView((View) finder.findRequiredView(source, R.id.editComment, "field 'editComment'"), R.id.editComment, "field 'editComment'");
        view = finder.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick
        // double tap on send posts once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v
                        );
                    }
                }
        );
        // The close icon and the viewClose area both lead to the same onClick, which finishes the
        // screen for either id.
        view = finder.findRequiredView(source, R.id.viewClose, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v
                        );
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tvSend, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v
                        );
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.tvCommentCount = null;
        target.smartLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.editComment = null;
    }
}
