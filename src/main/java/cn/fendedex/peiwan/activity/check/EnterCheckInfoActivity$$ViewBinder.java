/*
 * Binds eleven views of the info-entry layout into the activity's package-visible fields, casting
 * each to its declared field type, and routes taps on the photo view and the confirm button to the
 * activity's onClick. unbind nulls every bound field so the activity no longer holds the views
 * after teardown; the click listeners set on the views are not removed.
 */
package cn.fendedex.peiwan.activity.check;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGAImageView;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.TitleBar;
import cn.fendedex.peiwan.widget.check.CheckStateView;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class EnterCheckInfoActivity$$ViewBinder<T extends EnterCheckInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the layout lacks the id, so
    // every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.checkStateView, "field 'checkStateView'");
    target.checkStateView = finder.castView(view, R.id.checkStateView, "field 'checkStateView'");
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tvGetcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tvGetcode, "field 'tvGetcode'");
    view = finder.findRequiredView(source, R.id.layoutCode, "field 'layoutCode'");
    target.layoutCode = finder.castView(view, R.id.layoutCode, "field 'layoutCode'");
    // viewLine is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tvPhoneTip, "field 'tvPhoneTip'");
    target.tvPhoneTip = finder.castView(view, R.id.tvPhoneTip, "field 'tvPhoneTip'");
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
    // quick double tap does not open two photo dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPhotoDemo, "field 'ivPhotoDemo'");
    target.ivPhotoDemo = finder.castView(view, R.id.ivPhotoDemo, "field 'ivPhotoDemo'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.checkStateView = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetcode = null;
    target.layoutCode = null;
    target.viewLine = null;
    target.tvPhoneTip = null;
    target.ivPhoto = null;
    target.ivPhotoDemo = null;
    target.tvSure = null;
  }
}
