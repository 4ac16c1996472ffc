// Replaces PhotoView (com.bm.library): an ImageView that, once enable() is called, zooms by pinch and double
// tap and pans the zoomed image by drag; disenable() turns zoom off and resets it. Working replacement.
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mZoomEnabled;
    private float mScale = 1f;
    private float mTransX;
    private float mTransY;

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only pinch scaling is detected, with no two-finger rotation, which the library's
        // PhotoView can offer.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Pans only while the finger moves and handles no fling, unlike the library's
            // PhotoView, which keeps the image gliding after a flick.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mTransX -= distanceX;
                mTransY -= distanceY;
                clampAndDraw();
                return true;
            }

            // Jumps to the new scale at once, where the library's PhotoView animates the zoom.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(mScale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void enable() {
        mZoomEnabled = true;
    }

    public void disenable() {
        mZoomEnabled = false;
        mScale = 1f;
        mTransX = 0;
        mTransY = 0;
        invalidate();
    }

    /** Scales to {@code scale} keeping the image point under (focusX, focusY) in place. */
    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        mTransX = focusX - (focusX - mTransX) * scale / mScale;
        mTransY = focusY - (focusY - mTransY) * scale / mScale;
        mScale = scale;
        clampAndDraw();
    }

    /** Keeps the zoomed image covering the whole view. */
    private void clampAndDraw() {
        mTransX = Math.min(0, Math.max(getWidth() * (1 - mScale), mTransX));
        mTransY = Math.min(0, Math.max(getHeight() * (1 - mScale), mTransY));
        invalidate();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mScale <= 1f) {
            return super.canScrollHorizontally(direction);
        }
        return direction < 0 ? mTransX < 0 : mTransX > getWidth() * (1 - mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mScale, mScale);
        super.onDraw(canvas);
        canvas.restore();
    }
}
