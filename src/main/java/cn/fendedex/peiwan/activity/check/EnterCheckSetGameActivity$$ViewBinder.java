/*
 * Attaches the four views of the game-setup screen to the activity's fields and clears them again
 * on unbind. Taps on the confirm text are sent through a debouncing listener to the activity's
 * onClick.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.GameEditView;
import cn.fendedex.peiwan.widget.check.CheckStateView;

import com.kyleduo.switchbutton.SwitchButton;

public class EnterCheckSetGameActivity$$ViewBinder<T extends cn.fendedex.peiwan.activity.check.EnterCheckSetGameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error that names the quoted field if the layout lacks
        // this id. The cast that follows checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.checkStateView, "field 'checkStateView'");
        target.checkStateView = finder.castView(view, R.id.checkStateView, "field 'checkStateView'");
        view = finder.findRequiredView(source, R.id.gameEditView, "field 'gameEditView'");
        target.gameEditView = finder.castView(view, R.id.gameEditView, "field 'gameEditView'");
        view = finder.findRequiredView(source, R.id.switchJiedan, "field 'switchJiedan'");
        target.switchJiedan = finder.castView(view, R.id.switchJiedan, "field 'switchJiedan'");
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
        // The debouncing listener ignores repeated taps that arrive before the previous one is
        // handled. This keeps a double tap from calling onClick, and so from submitting, twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls every field that bind set, so the activity no longer holds these views once
        // it is unbound.
        target.checkStateView = null;
        target.gameEditView = null;
        target.switchJiedan = null;
        target.tvSure = null;
    }
}
