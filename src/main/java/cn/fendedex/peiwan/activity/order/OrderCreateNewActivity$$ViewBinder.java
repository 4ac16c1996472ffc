/*
 * Wires the layout of OrderCreateNewActivity to its fields and its click handler. bind looks up
 * each view by id in the source, casts it into the matching field, and for clickable ids attaches
 * a listener that forwards to target.onClick. All nine clickable ids share that one method, which
 * tells them apart by view id. unbind clears the eleven fields set here and leaves the listeners
 * on the views.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.FlowLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so that subclasses of the activity can reuse the same binding; every field
 * written here must stay non-private in the activity.
 */
public class OrderCreateNewActivity$$ViewBinder<T extends OrderCreateNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is missing from the inflated layout, and the
   * description string names the field or method in that failure. A layout that drops one of these
   * ids therefore breaks binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutroot, "field 'layoutroot'");
    target.layoutroot = finder.<LinearLayout>castView(view, R.id.layoutroot, "field 'layoutroot'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.<SimpleDraweeView>castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.flowLayoutGame, "field 'flowLayoutGame'");
    target.flowLayoutGame = finder.<FlowLayout>castView(view, R.id.flowLayoutGame, "field 'flowLayoutGame'");
    view = finder.findRequiredView(source, R.id.flowLayoutArea, "field 'flowLayoutArea'");
    target.flowLayoutArea = finder.<FlowLayout>castView(view, R.id.flowLayoutArea, "field 'flowLayoutArea'");
    view = finder.findRequiredView(source, R.id.flowLayoutMyLevel, "field 'flowLayoutMyLevel'");
    target.flowLayoutMyLevel = finder.<FlowLayout>castView(view, R.id.flowLayoutMyLevel, "field 'flowLayoutMyLevel'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tvPriceXiaoshi, "field 'tvPriceXiaoshi' and method 'onClick'");
    target.tvPriceXiaoshi = finder.<TextView>castView(view, R.id.tvPriceXiaoshi, "field 'tvPriceXiaoshi'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a price option calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceJu, "field 'tvPriceJu' and method 'onClick'");
    target.tvPriceJu = finder.<TextView>castView(view, R.id.tvPriceJu, "field 'tvPriceJu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.<TextView>castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.<TextView>castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.<TextView>castView(view, R.id.tvTip, "field 'tvTip'");
    // The close, toggle, count and confirm views are looked up only to attach the listener and are
    // never stored in fields.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGameClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAreaClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMylevelClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSub, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button forwards to onClick like the others, where the tvSure case starts
    // validation and the hand-off to payment.
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the eleven fields are set to null; the listeners still hold the target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.layoutroot = null;
    target.ivHead = null;
    target.tvName = null;
    target.flowLayoutGame = null;
    target.flowLayoutArea = null;
    target.flowLayoutMyLevel = null;
    target.tvPriceXiaoshi = null;
    target.tvPriceJu = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvTip = null;
  }
}
