/*
 * Wires the views of DynamicPublishActivity. bind looks up each id in the source, assigns the
 * matching field and, for clickable ids, attaches a ClickListener that calls the activity's single
 * onClick. unbind nulls the same thirteen fields. Lookups run in a fixed order, and a missing or
 * wrongly typed view throws at that point, so every field after it stays unset. Five ids
 * (ivDelVideo, ivPlay, tvfriendAdd, tvCancel, tvSure) get a click route but no field.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import cn.fendedex.peiwan.R;

/**
 * T lets a subclass of the activity use this binder. Every field written here must be reachable
 * from this package, so none of them can be private on DynamicPublishActivity.
 */
public class DynamicPublishActivity$$ViewBinder<T extends DynamicPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each @OnClick id gets its own ClickListener, which forwards to the activity's onClick.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the error thrown when the id is not found or the view has
    // another class. The id argument is what is actually searched for.
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = ((ImageView)finder.castView(view, R.id.ivAdd, "field 'ivAdd'"));
    // Each view gets a new ClickListener, but all of them call the same target.onClick, so the
    // activity tells the views apart only by the view passed in.
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'");
    target.photoLayout = ((BGASortableNinePhotoLayout)finder.castView(view, R.id.photolayout, "field 'photoLayout'"));
    view = finder.findRequiredView(source, R.id.layoutFriends, "field 'layoutFriends'");
    target.layoutFriends = ((LinearLayout)finder.castView(view, R.id.layoutFriends, "field 'layoutFriends'"));
    view = finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'");
    target.editTitle = ((EditText)finder.castView(view, R.id.editTitle, "field 'editTitle'"));
    view = finder.findRequiredView(source, R.id.tvSizeTitle, "field 'tvSizeTitle'");
    target.tvSizeTitle = ((TextView)finder.castView(view, R.id.tvSizeTitle, "field 'tvSizeTitle'"));
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = ((EditText)finder.castView(view, R.id.edContent, "field 'edContent'"));
    view = finder.findRequiredView(source, R.id.tvSizeContent, "field 'tvSizeContent'");
    target.tvSizeContent = ((TextView)finder.castView(view, R.id.tvSizeContent, "field 'tvSizeContent'"));
    view = finder.findRequiredView(source, R.id.tvToppic, "field 'tvToppic' and method 'onClick'");
    target.tvToppic = ((TextView)finder.castView(view, R.id.tvToppic, "field 'tvToppic'"));
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvToppicAdd, "field 'tvToppicAdd' and method 'onClick'");
    target.tvToppicAdd = ((TextView)finder.castView(view, R.id.tvToppicAdd, "field 'tvToppicAdd'"));
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = ((TextView)finder.castView(view, R.id.tvAddress, "field 'tvAddress'"));
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvAddressAdd, "field 'tvAddressAdd' and method 'onClick'");
    target.tvAddressAdd = ((TextView)finder.castView(view, R.id.tvAddressAdd, "field 'tvAddressAdd'"));
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = ((SimpleDraweeView)finder.castView(view, R.id.ivVideo, "field 'ivVideo'"));
    view = finder.findRequiredView(source, R.id.FrameVideo, "field 'FrameVideo'");
    target.FrameVideo = ((FrameLayout)finder.castView(view, R.id.FrameVideo, "field 'FrameVideo'"));
    // These five views are looked up only to attach the click route and are kept in no field, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ivDelVideo, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivPlay, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvfriendAdd, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  /**
   * Clears the thirteen bound fields so the activity no longer holds these views. The listeners
   * set in bind stay on the views.
   */
  public void unbind(T target) {
    target.ivAdd = null;
    target.photoLayout = null;
    target.layoutFriends = null;
    target.editTitle = null;
    target.tvSizeTitle = null;
    target.edContent = null;
    target.tvSizeContent = null;
    target.tvToppic = null;
    target.tvToppicAdd = null;
    target.tvAddress = null;
    target.tvAddressAdd = null;
    target.ivVideo = null;
    target.FrameVideo = null;
  }

  /**
   * Forwards each click, debounced by DebouncingOnClickListener, to the activity's onClick switch;
   * the binder argument is not stored.
   */
  static class ClickListener extends DebouncingOnClickListener {
    private DynamicPublishActivity$$ViewBinder viewBinder;
    private DynamicPublishActivity target;

    /**
     * The activity is held strongly for as long as the view carrying this listener lives.
     */
    ClickListener(DynamicPublishActivity$$ViewBinder binder, DynamicPublishActivity activity) {
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the clicked view on, so one listener class serves all ten clickable ids.
      this.target.onClick(view);
    }
  }
}
