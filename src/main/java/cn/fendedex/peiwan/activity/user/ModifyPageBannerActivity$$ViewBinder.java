/*
 * Binds ModifyPageBannerActivity's sortable photo grid to its layout view and sends debounced
 * submit-button taps to the activity's onClick; the button gets no field, so unbind only clears
 * photoLayout.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;

public class ModifyPageBannerActivity$$ViewBinder<T extends ModifyPageBannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.photoLayout = finder.castView((View) finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'"), R.id.photolayout, "field 'photoLayout'");
    View view;
    // Only a click listener is attached here, and no reference to the button is kept.
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.photoLayout = null;
  }
}
