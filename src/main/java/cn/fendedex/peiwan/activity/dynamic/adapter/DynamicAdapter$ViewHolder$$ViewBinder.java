/*
 * Copies each row view of a dynamic item into the matching field of a DynamicAdapter.ViewHolder,
 * and later clears those fields. bind looks up every view by its resource id in the given source.
 * It casts each view to the field's declared type, except two plain View fields that are stored as
 * found. unbind sets every field that bind filled back to null. The holder's constructor reaches
 * this class through ButterKnife.bind, so these fields are usable as soon as the holder exists.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

/**
 * T is any ViewHolder subtype, so one binder serves the holder class and any subclass of it; the
 * field names here must match the holder's fields exactly.
 */
public class DynamicAdapter$ViewHolder$$ViewBinder<T extends DynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single view local is reused for every lookup; each pair of lines finds the view and
        // then assigns it.
        View view;
        // findRequiredView fails binding when the id is absent from the inflated row, and the
        // quoted text names the field in that error; castView likewise reports a type mismatch
        // against the field.
        view = finder.findRequiredView(source, R.id.relaHead, "field 'relaHead'");
        target.relaHead = finder.castView(view, R.id.relaHead, "field 'relaHead'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
        target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.tvAttention, "field 'tvAttention'");
        target.tvAttention = finder.castView(view, R.id.tvAttention, "field 'tvAttention'");
        view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.tvToppic, "field 'tvToppic'");
        target.tvToppic = finder.castView(view, R.id.tvToppic, "field 'tvToppic'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'");
        target.ninePhotoLayout = finder.castView(view, R.id.ninePhotoLayout, "field 'ninePhotoLayout'");
        view = finder.findRequiredView(source, R.id.frameVideo, "field 'frameVideo'");
        target.frameVideo = finder.castView(view, R.id.frameVideo, "field 'frameVideo'");
        view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
        target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
        view = finder.findRequiredView(source, R.id.ivPlayVideo, "field 'ivPlayVideo'");
        target.ivPlayVideo = finder.castView(view, R.id.ivPlayVideo, "field 'ivPlayVideo'");
        view = finder.findRequiredView(source, R.id.FlowLayoutFriends, "field 'FlowLayoutFriends'");
        target.FlowLayoutFriends = finder.castView(view, R.id.FlowLayoutFriends, "field 'FlowLayoutFriends'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.tvPraise, "field 'tvPraise'");
        target.tvPraise = finder.castView(view, R.id.tvPraise, "field 'tvPraise'");
        view = finder.findRequiredView(source, R.id.tvComments, "field 'tvComments'");
        target.tvComments = finder.castView(view, R.id.tvComments, "field 'tvComments'");
        // viLine and vi22 are declared as plain View in the holder, so no cast step is needed.
        view = finder.findRequiredView(source, R.id.viLine, "field 'viLine'");
        target.viLine = view;
        view = finder.findRequiredView(source, R.id.vi22, "field 'vi22'");
        target.vi22 = view;
        view = finder.findRequiredView(source, R.id.tvToppic2, "field 'tvToppic2'");
        target.tvToppic2 = finder.castView(view, R.id.tvToppic2, "field 'tvToppic2'");
    }

    /**
     * Clears the same fields bind set, so a field added to bind also belongs here, or the holder
     * keeps that view reachable after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.relaHead = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.ivType = null;
        target.tvAttention = null;
        target.ivMore = null;
        target.tvToppic = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ninePhotoLayout = null;
        target.frameVideo = null;
        target.ivVideo = null;
        target.ivPlayVideo = null;
        target.FlowLayoutFriends = null;
        target.tvAddress = null;
        target.ivShare = null;
        target.tvPraise = null;
        target.tvComments = null;
        target.viLine = null;
        target.vi22 = null;
        target.tvToppic2 = null;
    }
}
