/*
 * Fills the view fields of a check-state view and clears them again. bind looks up each required
 * id in the source view, and ButterKnife fails if an id is missing. It assigns the three step
 * labels and the tip label after casting them to their field type. The two connector views are
 * stored as plain views. unbind sets all six fields back to null.
 */
package cn.fendedex.peiwan.widget.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class CheckStateView$$ViewBinder<T extends CheckStateView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvStep1, "field 'tvStep1'");
        target.tvStep1 = finder.castView(view, R.id.tvStep1, "field 'tvStep1'");
        view = (View) finder.findRequiredView(source, R.id.tvStep2, "field 'tvStep2'");
        target.tvStep2 = finder.castView(view, R.id.tvStep2, "field 'tvStep2'");
        view = (View) finder.findRequiredView(source, R.id.tvStep3, "field 'tvStep3'");
        target.tvStep3 = finder.castView(view, R.id.tvStep3, "field 'tvStep3'");
        view = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
        // The field is a plain View, so no cast is needed.
        target.view1 = view;
        view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = (View) finder.findRequiredView(source, R.id.tvCheckTip, "field 'tvCheckTip'");
        target.tvCheckTip = finder.castView(view, R.id.tvCheckTip, "field 'tvCheckTip'");
    }

    @Override
    public void unbind(T target) {
        target.tvStep1 = null;
        target.tvStep2 = null;
        target.tvStep3 = null;
        target.view1 = null;
        target.view2 = null;
        target.tvCheckTip = null;
    }
}
