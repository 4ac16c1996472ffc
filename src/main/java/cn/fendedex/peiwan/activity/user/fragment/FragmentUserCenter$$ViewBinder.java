/*
 * Wires the user-center fragment's twelve view fields and its seven click targets to the views of
 * an inflated layout, then clears those fields again on unbind. The fragment's binding call runs
 * bind once per created view. bind looks up each id in `source`, casts the view to the field's
 * declared type and stores it on `target`. Every clickable view forwards to the same
 * `target.onClick(View)`, which tells the views apart by id.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;

public class FragmentUserCenter$$ViewBinder<T extends cn.fendedex.peiwan.activity.user.fragment.FragmentUserCenter> implements ButterKnife.ViewBinder<T> {
  /**
   * `finder` decides how `source` is searched for ids, and `target` receives the fields. Every
   * lookup is required, so a layout that lacks any listed id fails here. The fragment is not left
   * partly bound with null fields that would only fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error raised when the id is absent. It names which
    // field, or which field and method, needed the view.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // pending. A quick double tap therefore opens the target screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tvIncome, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tvIncome, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tvAttention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tvFan, "field 'tvFan'");
    target.tvFan = finder.castView(view, R.id.tvFan, "field 'tvFan'");
    view = finder.findRequiredView(source, R.id.userCenterRecycView, "field 'userCenterRecycView'");
    target.userCenterRecycView = finder.castView(view, R.id.userCenterRecycView, "field 'userCenterRecycView'");
    view = finder.findRequiredView(source, R.id.userCenterMyGame, "field 'userCenterMyGame'");
    target.userCenterMyGame = finder.castView(view, R.id.userCenterMyGame, "field 'userCenterMyGame'");
    view = finder.findRequiredView(source, R.id.relaJiedan, "field 'relaJiedan' and method 'onClick'");
    target.relaJiedan = finder.castView(view, R.id.relaJiedan, "field 'relaJiedan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switchButton, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'onClick'");
    target.tvHome = finder.castView(view, R.id.tvHome, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSet and the three layout rows have no field on the fragment. They are looked up only to
    // attach the click forwarder, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ivSet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutInCome, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutAttention, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutFan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve stored fields are nulled, so the fragment no longer holds views from a
   * destroyed layout. Listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvIncome = null;
    target.tvAttention = null;
    target.tvFan = null;
    target.userCenterRecycView = null;
    target.userCenterMyGame = null;
    target.relaJiedan = null;
    target.switchButton = null;
    target.tvHome = null;
  }
}
