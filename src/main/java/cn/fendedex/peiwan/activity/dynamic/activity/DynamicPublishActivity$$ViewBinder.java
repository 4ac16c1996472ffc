package cn.fendedex.peiwan.activity.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.ButterKnife;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import cn.fendedex.peiwan.R;

public class DynamicPublishActivity$$ViewBinder<T extends DynamicPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The click listeners are the split-off classes $1..$10, one per @OnClick id, in the order of the
   * activity's @OnClick list.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = ((ImageView)finder.castView(view, R.id.ivAdd, "field 'ivAdd'"));
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$8(this, target));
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
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.tvToppicAdd, "field 'tvToppicAdd' and method 'onClick'");
    target.tvToppicAdd = ((TextView)finder.castView(view, R.id.tvToppicAdd, "field 'tvToppicAdd'"));
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = ((TextView)finder.castView(view, R.id.tvAddress, "field 'tvAddress'"));
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.tvAddressAdd, "field 'tvAddressAdd' and method 'onClick'");
    target.tvAddressAdd = ((TextView)finder.castView(view, R.id.tvAddressAdd, "field 'tvAddressAdd'"));
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = ((SimpleDraweeView)finder.castView(view, R.id.ivVideo, "field 'ivVideo'"));
    view = finder.findRequiredView(source, R.id.FrameVideo, "field 'FrameVideo'");
    target.FrameVideo = ((FrameLayout)finder.castView(view, R.id.FrameVideo, "field 'FrameVideo'"));
    view = finder.findRequiredView(source, R.id.ivDelVideo, "method 'onClick'");
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.ivPlay, "method 'onClick'");
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.tvfriendAdd, "method 'onClick'");
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$7(this, target));
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$9(this, target));
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new DynamicPublishActivity$$ViewBinder$10(this, target));
  }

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
}
