/*
 * ButterKnife binder for OrderSellerSureActivity. bind finds the four views in source, casts them
 * onto the target's fields, and gives tvDemo and tvSure debounced listeners that both route to
 * target.onClick. unbind nulls the same fields so the target no longer holds the views.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;

public class OrderSellerSureActivity$$ViewBinder<T extends OrderSellerSureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the bound
        // hierarchy, so each id here must be in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'");
        target.photoLayout = finder.castView(view, R.id.photolayout, "field 'photoLayout'");
        view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
        target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
        view = finder.findRequiredView(source, R.id.tvDemo, "field 'tvDemo' and method 'onClick'");
        target.tvDemo = finder.castView(view, R.id.tvDemo, "field 'tvDemo'");
        // The binder passes itself in, but the listener keeps only the target.
        view.setOnClickListener( new TvDemoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
        view.setOnClickListener( new TvSureClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.photoLayout = null;
        target.edContent = null;
        target.tvDemo = null;
        target.tvSure = null;
    }
}
