/*
 * Binds PayActivity's views and click handlers from the inflated layout. bind looks up each
 * required view by resource id and casts it into the matching target field. For the clickable ids
 * it attaches a listener that forwards to target.onClick; unbind later nulls the same fields. Each
 * lookup passes a description string that ButterKnife puts in its error when the view is missing
 * or of the wrong type, so a layout without one of these ids fails at bind time rather than later.
 */
package cn.fendedex.peiwan.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.TitleBar;

/**
 * T is bounded by PayActivity so the binder can assign that activity's package-visible fields
 * directly, without reflection.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view variable is reused for every lookup. Each pair of lines reads its own id,
        // so their order does not matter except that a listener must be attached right after its
        // own lookup.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'");
        target.tvGameName = finder.castView(view, R.id.tvGameName, "field 'tvGameName'");
        view = finder.findRequiredView(source, R.id.tvGameAmount, "field 'tvGameAmount'");
        target.tvGameAmount = finder.castView(view, R.id.tvGameAmount, "field 'tvGameAmount'");
        // The description names both the field and onClick because this single view fills a field
        // and also gets a click handler attached just below.
        view = finder.findRequiredView(source, R.id.relayuerPay, "field 'relayuerPay' and method 'onClick'");
        target.relayuerPay = finder.castView(view, R.id.relayuerPay, "field 'relayuerPay'");
        // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
        // reset on the main thread, so a quick double tap on any bound view forwards only one
        // onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYuer, "field 'tvYuer'");
        target.tvYuer = finder.castView(view, R.id.tvYuer, "field 'tvYuer'");
        view = finder.findRequiredView(source, R.id.ivYuer, "field 'ivYuer'");
        target.ivYuer = finder.castView(view, R.id.ivYuer, "field 'ivYuer'");
        view = finder.findRequiredView(source, R.id.relaPwd, "field 'relaPwd'");
        target.relaPwd = finder.castView(view, R.id.relaPwd, "field 'relaPwd'");
        view = finder.findRequiredView(source, R.id.edPwd, "field 'edPwd'");
        target.edPwd = finder.castView(view, R.id.edPwd, "field 'edPwd'");
        view = finder.findRequiredView(source, R.id.tvOrderPriceNeed, "field 'tvOrderPriceNeed'");
        target.tvOrderPriceNeed = finder.castView(view, R.id.tvOrderPriceNeed, "field 'tvOrderPriceNeed'");
        view = finder.findRequiredView(source, R.id.ivzfb, "field 'ivzfb'");
        target.ivzfb = finder.castView(view, R.id.ivzfb, "field 'ivzfb'");
        view = finder.findRequiredView(source, R.id.ivwx, "field 'ivwx'");
        target.ivwx = finder.castView(view, R.id.ivwx, "field 'ivwx'");
        view = finder.findRequiredView(source, R.id.layoutDiscountRoot, "field 'layoutDiscountRoot'");
        target.layoutDiscountRoot = finder.castView(view, R.id.layoutDiscountRoot, "field 'layoutDiscountRoot'");
        view = finder.findRequiredView(source, R.id.recyclerViewDis, "field 'recyclerViewDis'");
        target.recyclerViewDis = finder.castView(view, R.id.recyclerViewDis, "field 'recyclerViewDis'");
        view = finder.findRequiredView(source, R.id.layoutYuerItem, "field 'layoutYuerItem'");
        target.layoutYuerItem = finder.castView(view, R.id.layoutYuerItem, "field 'layoutYuerItem'");
        view = finder.findRequiredView(source, R.id.tvYuerItme, "field 'tvYuerItme'");
        target.tvYuerItme = finder.castView(view, R.id.tvYuerItme, "field 'tvYuerItme'");
        view = finder.findRequiredView(source, R.id.layoutDisItem, "field 'layoutDisItem'");
        target.layoutDisItem = finder.castView(view, R.id.layoutDisItem, "field 'layoutDisItem'");
        view = finder.findRequiredView(source, R.id.tvDisItme, "field 'tvDisItme'");
        target.tvDisItme = finder.castView(view, R.id.tvDisItme, "field 'tvDisItme'");
        view = finder.findRequiredView(source, R.id.relawxPay, "field 'relawxPay' and method 'onClick'");
        target.relawxPay = finder.castView(view, R.id.relawxPay, "field 'relawxPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvSure's click reaches onClick and from there starts the payment submission.
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three ids only receive a click listener and have no field, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.ivDiscountClose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.relazfbPay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each of the nineteen fields that bind assigned, dropping the activity's references to
     * the views; the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.tvGameName = null;
        target.tvGameAmount = null;
        target.relayuerPay = null;
        target.tvYuer = null;
        target.ivYuer = null;
        target.relaPwd = null;
        target.edPwd = null;
        target.tvOrderPriceNeed = null;
        target.ivzfb = null;
        target.ivwx = null;
        target.layoutDiscountRoot = null;
        target.recyclerViewDis = null;
        target.layoutYuerItem = null;
        target.tvYuerItme = null;
        target.layoutDisItem = null;
        target.tvDisItme = null;
        target.relawxPay = null;
        target.tvSure = null;
    }
}
