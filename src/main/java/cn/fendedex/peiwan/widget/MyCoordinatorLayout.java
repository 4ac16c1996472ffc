/*
 * Lets horizontal drags reach child views. On each move it adds up the horizontal and vertical
 * travel since the last down event, and declines to intercept once horizontal travel exceeds
 * vertical. Otherwise CoordinatorLayout decides as usual.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动距离大于纵向时不拦截触摸事件，交给子View处理
 */
public class MyCoordinatorLayout extends CoordinatorLayout {

    public MyCoordinatorLayout(Context context) {
        super(context);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Running totals and the last position for the current gesture, reset on each down event.
     */
    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                ret = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Example: moves of (5,2) then (4,3) give totals of 9 and 5, so false is returned;
                // otherwise the case falls through to default and the parent decides.
                if (xDistance > yDistance) {
                    return false;
                }
            default:
                ret = super.onInterceptTouchEvent(ev);
                break;
        }
        return ret;
    }

}
