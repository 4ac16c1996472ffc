/*
 * Attaches the audit-result screen's state view, message text, button row and confirm text to the
 * activity's fields, and nulls them on unbind. No click handler is set here.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.check.CheckStateView;

public class EnterCheckStateActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.check.EnterCheckStateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkStateView, "field 'checkStateView'");
        target.checkStateView = finder.castView(view, R.id.checkStateView, "field 'checkStateView'");
        view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.layoutBtn, "field 'layoutBtn'");
        target.layoutBtn = finder.castView(view, R.id.layoutBtn, "field 'layoutBtn'");
        // The confirm text gets no listener at this point. The activity attaches one itself, and
        // only in the rejected case.
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields means that any access to them after unbind finds null.
        target.checkStateView = null;
        target.tvMsg = null;
        target.layoutBtn = null;
        target.tvSure = null;
    }
}
