/*
 * Connects a ModifyUserInfoActivity to its layout: each required view is looked up by resource id
 * in source, cast into the matching field of target, and, for clickable ids, given a listener that
 * forwards the view to target.onClick. The activity's onClick then switches on the view id to
 * choose the action. bind must run after the layout is inflated, because every lookup is required
 * and fails when the id is absent. unbind only clears the fields; the listeners stay attached to
 * the views.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.FlowLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets one binder serve ModifyUserInfoActivity and its subclasses; because
 * fields are written as target.x from this class, they must stay package-visible rather than
 * private.
 */
public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in a fixed order, and the first missing id stops bind with an exception, so
     * fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string passed with each id names
        // the field or method being bound, so a failed lookup reports which binding broke.
        View view;
        // findRequiredView throws instead of returning null, so every field assigned here is
        // non-null once bind returns.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.layoutCheck, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layoutCheck, "field 'layoutCheck'");
        view = finder.findRequiredView(source, R.id.photolayout, "field 'photoLayout'");
        target.photoLayout = finder.castView(view, R.id.photolayout, "field 'photoLayout'");
        view = finder.findRequiredView(source, R.id.flowLayoutTag, "field 'flowLayoutTag'");
        target.flowLayoutTag = finder.castView(view, R.id.flowLayoutTag, "field 'flowLayoutTag'");
        view = finder.findRequiredView(source, R.id.flowLayoutTagVoice, "field 'flowLayoutTagVoice'");
        target.flowLayoutTagVoice = finder.castView(view, R.id.flowLayoutTagVoice, "field 'flowLayoutTagVoice'");
        view = finder.findRequiredView(source, R.id.relaVoice, "field 'relaVoice'");
        target.relaVoice = finder.castView(view, R.id.relaVoice, "field 'relaVoice'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
        target.edName = finder.castView(view, R.id.edName, "field 'edName'");
        view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tvXingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tvXingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.tvhobit, "field 'tvhobit'");
        target.tvhobit = finder.castView(view, R.id.tvhobit, "field 'tvhobit'");
        view = finder.findRequiredView(source, R.id.tvwork, "field 'tvwork'");
        target.tvwork = finder.castView(view, R.id.tvwork, "field 'tvwork'");
        view = finder.findRequiredView(source, R.id.edDesc, "field 'edDesc'");
        target.edDesc = finder.castView(view, R.id.edDesc, "field 'edDesc'");
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tvBirthDay, "field 'tvBirthDay'");
        target.tvBirthDay = finder.castView(view, R.id.tvBirthDay, "field 'tvBirthDay'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.ivVoiceLuzhi, "field 'ivVoiceLuzhi'");
        target.ivVoiceLuzhi = finder.castView(view, R.id.ivVoiceLuzhi, "field 'ivVoiceLuzhi'");
        // ivPlayOrPause and tvSure are both stored in a field and wired to a click handler, so
        // their description mentions the field and the method.
        view = finder.findRequiredView(source, R.id.ivPlayOrPause, "field 'ivPlayOrPause' and method 'onClick'");
        target.ivPlayOrPause = finder.castView(view, R.id.ivPlayOrPause, "field 'ivPlayOrPause'");
        // DebouncingOnClickListener handles only one click per frame across all such listeners, so
        // a fast double tap on play or save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so the activity tells the buttons apart by
                // getId and not by which listener fired.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        target.ivVoiceAnimation = finder.castView(view, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        view = finder.findRequiredView(source, R.id.tvVoiceTime, "field 'tvVoiceTime'");
        target.tvVoiceTime = finder.castView(view, R.id.tvVoiceTime, "field 'tvVoiceTime'");
        view = finder.findRequiredView(source, R.id.tvVoiceTip, "field 'tvVoiceTip'");
        target.tvVoiceTip = finder.castView(view, R.id.tvVoiceTip, "field 'tvVoiceTip'");
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the ids are only click targets: no field holds them, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.layoutHead, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_xingzuo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_hobit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_work, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutGame, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivVoiceRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null each of the 22 fields that bind assigned, in the same order, so the activity
     * keeps no view references after unbinding; the views' click listeners are left in place.
     */
    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.layoutCheck = null;
        target.photoLayout = null;
        target.flowLayoutTag = null;
        target.flowLayoutTagVoice = null;
        target.relaVoice = null;
        target.ivHead = null;
        target.edName = null;
        target.tvId = null;
        target.tvXingzuo = null;
        target.tvhobit = null;
        target.tvwork = null;
        target.edDesc = null;
        target.tvSex = null;
        target.tvBirthDay = null;
        target.tvPhone = null;
        target.ivVoiceLuzhi = null;
        target.ivPlayOrPause = null;
        target.ivVoiceAnimation = null;
        target.tvVoiceTime = null;
        target.tvVoiceTip = null;
        target.tvSure = null;
    }
}
