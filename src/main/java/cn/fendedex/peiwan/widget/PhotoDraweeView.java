/*
 * Zoomable photo view that loads an image through Fresco but shows it as a plain bitmap. A
 * DraweeHolder owns a hierarchy with loading, failure and retry drawables, and follows this view's
 * attach, detach and temporary-detach calls. setImageUri shows that hierarchy while loading. It
 * also fetches the decoded image on its own through the pipeline. When the final image is set, the
 * static bitmap is copied into the view with setImageBitmap and enable() is called. Touches reach
 * the holder first so its tap-to-retry works.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.fendedex.peiwan.R;

import com.bm.library.PhotoView;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PhotoDraweeView extends PhotoView {

    /**
     * Created once in selfInit and used by every lifecycle override, so it is never null after
     * construction.
     */
    private DraweeHolder<GenericDraweeHierarchy> mDraweeHolder;
    /**
     * The latest separate fetch of the decoded image, closed when a newer request replaces it.
     */
    private DataSource<CloseableReference<CloseableImage>> mSource;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoDraweeView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        selfInit();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The holder must follow attach and detach so its controller starts and stops loading with
        // the view.
        mDraweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDraweeHolder.onDetach();
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        super.verifyDrawable(dr);
        // Returns true only for the hierarchy's top-level drawable, so invalidations from it, such
        // as the spinning progress image, redraw this view.
        return dr == mDraweeHolder.getHierarchy().getTopLevelDrawable();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mDraweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mDraweeHolder.onAttach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The holder sees the event first, and the photo view only handles it when the holder does
        // not consume it.
        return mDraweeHolder.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void selfInit(){
        if (mDraweeHolder == null) {
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(getResources());
            // The loading image spins once per 1000 ms, and all three placeholders are centred
            // without being scaled up.
            GenericDraweeHierarchy hierarchy = builder
                    .setProgressBarImage(new AutoRotateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_loading), 1000),ScalingUtils.ScaleType.CENTER_INSIDE)//设置进度详情
                    .setFailureImage(ContextCompat.getDrawable(getContext(),R.drawable.img_load_fail),ScalingUtils.ScaleType.CENTER_INSIDE)//设置加载失败详情
                    .setRetryImage(ContextCompat.getDrawable(getContext(),R.drawable.img_reload),ScalingUtils.ScaleType.CENTER_INSIDE)//设置重新加载详情
                    .build();
            mDraweeHolder = DraweeHolder.create(hierarchy, getContext());
        }
    }

    public void setImageUri(String uri, ResizeOptions resizeOptions) {
        // The same request feeds both the controller and the separate fetch below, with
        // auto-rotate and the caller's resize options.
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setResizeOptions(resizeOptions)
                .setAutoRotateEnabled(true)
                .build();
        // The second, direct fetch exists to get the decoded bitmap out of the pipeline; the
        // controller alone only supplies a drawable.
        final DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        // A new call drops the previous fetch before replacing it.
        if (mSource != null) {
            mSource.close();
        }
        mSource = source;
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)
                .setOldController(mDraweeHolder.getController())
                .setImageRequest(request);

        AbstractDraweeController controller = builder
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            @Nullable ImageInfo imageInfo,
                            @Nullable Animatable anim) {
                        // 获取回调结果
                        super.onFinalImageSet(id, imageInfo, anim);
                        CloseableReference<CloseableImage> imageReference = null;
                        try {
                            // The listener uses its own captured source, not the field, so it
                            // reads the fetch that belongs to this request.
                            imageReference = source.getResult();
                            if (imageReference != null) {
                                CloseableImage image = imageReference.get();
                                // Only static bitmaps are copied out, so animated or other image
                                // kinds stay as the drawee drawable and enable() is not called.
                                if (image != null && image instanceof CloseableStaticBitmap) {
                                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                                    if (bitmap != null) {
                                        setImageBitmap(bitmap);
                                        setScaleType(ScaleType.FIT_CENTER);
                                        enable();
                                    }
                                }
                            }
                        } finally {
                            // 释放source
                            source.close();
                            CloseableReference.closeSafely(imageReference);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        source.close();
                    }
                }).build();
        mDraweeHolder.setController(controller);
        // The view stays in its disenable() state and shows the placeholder hierarchy until a
        // bitmap arrives.
        disenable();
        setImageDrawable(mDraweeHolder.getTopLevelDrawable());
    }
}
