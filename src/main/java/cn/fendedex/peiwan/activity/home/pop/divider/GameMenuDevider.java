/*
 * Gives each RecyclerView item a px gap on its left, top and right sides and none at the bottom.
 * The constructor builds a divider drawable from the given color, or from the theme's listDivider
 * when color is 0. The two draw helpers paint that drawable under, or to the right of, each
 * visible child. onDraw paints nothing itself.
 */
package cn.fendedex.peiwan.activity.home.pop.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GameMenuDevider extends RecyclerView.ItemDecoration {
    /**
     * The single theme attribute the constructor reads; it sits at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private int px;

    public GameMenuDevider(Context context,int color,int px) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.px = px;
        // A color of 0 picks the theme's listDivider drawable instead of a solid ColorDrawable.
        if(color!=0) {
            mDivider = new ColorDrawable(color);
        } else {
            mDivider = a.getDrawable(0);
        }
        // The array is only needed to fetch the drawable, so it is recycled right after.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The right edge is widened by the divider's intrinsic width so it reaches over a
            // vertical strip: child right 300, margin 0, width 2 gives 302.
            final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts just past the child's right margin and spans the child's
            // full height including margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // With px = 8, every item gets 8 on its left, top and right and 0 below, so two stacked
        // items are 8 apart only through the lower item's top offset.
        outRect.set(px, px, px, 0);
    }
}
