package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click, debounced by DebouncingOnClickListener, to the activity's onClick switch;
 * the binder argument is not stored.
 */
class DynamicPublishActivity$$ViewBinder$10 extends DebouncingOnClickListener {
    private DynamicPublishActivity$$ViewBinder viewBinder;
    private DynamicPublishActivity target;

    DynamicPublishActivity$$ViewBinder$10(DynamicPublishActivity$$ViewBinder binder, DynamicPublishActivity activity) {
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
