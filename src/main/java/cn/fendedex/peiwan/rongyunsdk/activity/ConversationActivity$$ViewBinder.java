package cn.fendedex.peiwan.rongyunsdk.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.AttentionView;

import io.rong.imkit.RongExtension;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tvTitle, "field 'tvTitle'"));
    view = finder.findRequiredView(source, R.id.relaBg, "field 'relaBg'");
    target.relaBg = ((RelativeLayout)finder.castView(view, R.id.relaBg, "field 'relaBg'"));
    view = finder.findRequiredView(source, R.id.rc_extension, "field 'mRongExtension'");
    target.mRongExtension = ((RongExtension)finder.castView(view, R.id.rc_extension, "field 'mRongExtension'"));
    view = finder.findRequiredView(source, R.id.attentionView, "field 'attentionView'");
    target.attentionView = ((AttentionView)finder.castView(view, R.id.attentionView, "field 'attentionView'"));
    // ivBack has no field; it is looked up only for the back click.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.relaBg = null;
    target.mRongExtension = null;
    target.attentionView = null;
  }
}
