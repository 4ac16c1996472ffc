/*
 * Supplies per-item spacing for a two-column RecyclerView grid. Items of adapter view type 4 get
 * no offsets. Every other item gets a 15dp outer margin on the side given by its position parity,
 * half the gap toward its neighbour and the full gap below. onDraw is empty, so the draw helpers
 * paint only when called directly.
 */
package cn.fendedex.peiwan.activity.home.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.util.DeviceUtils;

public class PeopleDeviderNew extends RecyclerView.ItemDecoration {

    /**
     * Column gap and row gap in pixels; each item of a pair contributes px/2 of the column gap.
     */
    private int px;//item的间隙
    private int marge;


    private Drawable mDivider;
    private static final int[] ATTRS=new int[]{android.R.attr.listDivider};


    public PeopleDeviderNew(Context context, int dividerColor, int px) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.px=px;
        // Outer side margin, 15dp in pixels.
        marge= DeviceUtils.dp2px(15.0F,context);
        // 0 selects the theme's listDivider drawable; Color.TRANSPARENT equals 0 and so also
        // selects it.
        if (dividerColor != 0) {
            mDivider = new ColorDrawable(dividerColor);
        } else {
            mDivider = a.getDrawable(0);

        }
        a.recycle();

    }

    /**
     * Draws nothing; the decoration only contributes offsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }


    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // 获得RecyclerView中可见item的总数
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount ; i++) {
            //获得child
            final View child = parent.getChildAt(i);

            // 获得child的布局信息
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip covers the child's width with margins plus the divider's intrinsic width,
            // directly below the bottom margin.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin+ mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount ; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts after the child's right margin and is as wide as the divider's
            // intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Type 4 items take no space but still occupy a position, so the parity test below uses
        // absolute positions.
        if((parent.getAdapter().getItemViewType(itemPosition)) ==4
                ){
            outRect.set(0,0,0,0);
            return;
        }

        // Even positions are treated as the left column. For example, px = 20 gives position 0
        // left = marge, right = 10, bottom = 20, and position 1 left = 10, right = marge. Each
        // left-column item is assumed to sit at an even position.
        if(itemPosition%2==0) {
            outRect.set(marge, 0, this.px/2, this.px);
        }else {
            outRect.set(this.px/2, 0, marge, this.px);
        }

    }


}
