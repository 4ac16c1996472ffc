/*
 * Connects the order-creation screen's views to the fields and click handler of an
 * OrderCreateActivity. bind looks up each view by id under the given source, casts it to the
 * field's type and assigns it, and routes taps on seven views to the one target.onClick, which
 * branches on the view id. unbind undoes only the field assignments. All lookups happen in one
 * pass, so a layout lacking any listed id fails the whole bind.
 */
package cn.fendedex.peiwan.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class OrderCreateActivity$$ViewBinder<T extends OrderCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted text names
   * the field or method that needed it, so a bad layout fails during bind rather than later on a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutroot, "field 'layoutroot'");
    target.layoutroot = finder.castView(view, R.id.layoutroot, "field 'layoutroot'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivEnterType, "field 'ivEnterType'");
    target.ivEnterType = finder.castView(view, R.id.ivEnterType, "field 'ivEnterType'");
    view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tvGameArea, "field 'tvGameArea'");
    target.tvGameArea = finder.castView(view, R.id.tvGameArea, "field 'tvGameArea'");
    view = finder.findRequiredView(source, R.id.tvGameLevel, "field 'tvGameLevel'");
    target.tvGameLevel = finder.castView(view, R.id.tvGameLevel, "field 'tvGameLevel'");
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // the same reference is used for both.
    view = finder.findRequiredView(source, R.id.tvPriceXiaoshi, "field 'tvPriceXiaoshi' and method 'onClick'");
    target.tvPriceXiaoshi = finder.castView(view, R.id.tvPriceXiaoshi, "field 'tvPriceXiaoshi'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, which keeps a double
    // tap from running onClick twice, for example opening two dialogs or bumping the count by two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceJu, "field 'tvPriceJu' and method 'onClick'");
    target.tvPriceJu = finder.castView(view, R.id.tvPriceJu, "field 'tvPriceJu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // These five views have no field on the target; they are looked up only to attach the shared
    // click handler.
    view = finder.findRequiredView(source, R.id.layoutSelectGame, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutSelectArea, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSub, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.layoutroot = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivEnterType = null;
    target.tvGameName = null;
    target.tvGameArea = null;
    target.tvGameLevel = null;
    target.tvPriceXiaoshi = null;
    target.tvPriceJu = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvTip = null;
  }
}
