/*
 * Binds HeadViewMe's thirteen view fields, from the avatar and name down to the voice clip row, by
 * id against the inflated source view, and clears them on unbind. Each lookup is required, so the
 * layout passed as source must contain every id here with a matching view type. bind has to finish
 * before HeadViewMe.setData touches these fields, and unbind leaves the views themselves in the
 * layout.
 */
package cn.fendedex.peiwan.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

public class HeadViewMe$$ViewBinder<T extends cn.fendedex.peiwan.widget.HeadViewMe> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id throws from findRequiredView with the quoted field name, and a view of the
        // wrong class throws from castView, so the error points to the field to check in the
        // layout.
        View view;
        // ivHead must be the drawee view type, because setData loads the avatar into it from a URI
        // string.
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
        target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.tvOrderCount, "field 'tvOrderCount'");
        target.tvOrderCount = finder.castView(view, R.id.tvOrderCount, "field 'tvOrderCount'");
        // Both tag containers, flowLayout and flowLayoutShengyin, must be FlowLayout in the layout
        // because setLabel adds tag views straight into them.
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.layoutGexing, "field 'layoutGexing'");
        target.layoutGexing = finder.castView(view, R.id.layoutGexing, "field 'layoutGexing'");
        view = finder.findRequiredView(source, R.id.layoutshengyin, "field 'layoutshengyin'");
        target.layoutshengyin = finder.castView(view, R.id.layoutshengyin, "field 'layoutshengyin'");
        view = finder.findRequiredView(source, R.id.flowLayoutShengyin, "field 'flowLayoutShengyin'");
        target.flowLayoutShengyin = finder.castView(view, R.id.flowLayoutShengyin, "field 'flowLayoutShengyin'");
        // layoutVoiceRoot is the row hidden when there is no voice clip, while layoutVoice inside
        // it receives the click; ivVoiceAnimation and tvVoiceTime are the views handed to the
        // click callback.
        view = finder.findRequiredView(source, R.id.layoutVoiceRoot, "field 'layoutVoiceRoot'");
        target.layoutVoiceRoot = finder.castView(view, R.id.layoutVoiceRoot, "field 'layoutVoiceRoot'");
        view = finder.findRequiredView(source, R.id.layoutVoice, "field 'layoutVoice'");
        target.layoutVoice = finder.castView(view, R.id.layoutVoice, "field 'layoutVoice'");
        view = finder.findRequiredView(source, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        target.ivVoiceAnimation = finder.castView(view, R.id.ivVoiceAnimation, "field 'ivVoiceAnimation'");
        view = finder.findRequiredView(source, R.id.tvVoiceTime, "field 'tvVoiceTime'");
        target.tvVoiceTime = finder.castView(view, R.id.tvVoiceTime, "field 'tvVoiceTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all thirteen references releases the views; setData, or a voice click that reads
        // the animation and time fields after this, would find them null.
        target.ivHead = null;
        target.tvName = null;
        target.ivType = null;
        target.tvOrderCount = null;
        target.flowLayout = null;
        target.tvDesc = null;
        target.layoutGexing = null;
        target.layoutshengyin = null;
        target.flowLayoutShengyin = null;
        target.layoutVoiceRoot = null;
        target.layoutVoice = null;
        target.ivVoiceAnimation = null;
        target.tvVoiceTime = null;
    }
}
