/*
 * AppBarLayout behavior that rewrites nested fling events from the scrolling child before passing
 * them to the stock behavior. onNestedPreScroll records the direction of the latest drag in
 * isPositive, and onNestedFling then flips the fling velocity so its sign matches that drag. For a
 * downward fling from a RecyclerView, the fling is marked consumed only once the list's first
 * visible item is past the threshold, so near the top of the list the fling goes to the app bar.
 */
package cn.fendedex.peiwan.widget.coor;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 屏蔽regView的速度传值到AppBarLayout.判断down的时候不传，up的时候传
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /*
    define the threshold of the scrolled items,
    when the list scroll to this position ,trigger the fling action.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /**
     * 滑动的速度方向
     */
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                       float velocityX, float velocityY, boolean consumed) {

        // 控制惯性滑动方向后，再给velocityY赋值
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            // Example: a last drag of dy = 12 sets isPositive true, so a velocityY of -800 becomes
            // 800. A zero velocity is never flipped.
            velocityY = -velocityY;
        }
        /*
              向下惯性滑动时，只有列表第一个可见项的位置超过阈值，才把fling视为已消费，
              否则交给appbar展开。
         */
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // With the threshold 3, a first visible item at adapter position 4 gives true and
            // position 3 gives false.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;

        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                        int dx, int dy, int[] consumed) {
        //把滑动信息传回super，控制appbar滑动收缩展开，同时记录本次滑动方向
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = dy > 0;
    }
}
