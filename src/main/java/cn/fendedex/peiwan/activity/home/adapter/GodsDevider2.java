/*
 * Item decoration for a two-column grid that may start with a banner. It draws the same dividers
 * as GodsDevider, but in getItemOffsets it also adds a 15 dp outer margin on each column's outside
 * edge. Banner and placeholder items get no offsets. setHasBanner must match the adapter's data,
 * because it moves which position parity counts as the left column.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.util.DeviceUtils;

public class GodsDevider2 extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int px;//RecyclerView.ItemDecoration类需要绘制的小方块的尺寸像素

    private boolean hasBanner = false;//是否有banner
    /**
     * The outer margin in pixels, set once in the constructor from 15 dp.
     */
    private int marge = 0;

    /**
     * bgColor为0时使用系统默认分割线
     */
    public GodsDevider2(Context context, int bgColor, int endPx) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        px = endPx;//间距像素值
        marge = DeviceUtils.dp2px(15, context);
        if (bgColor != 0) {
            mDivider = new ColorDrawable(bgColor);//当前间隔背景
        } else {
            mDivider = ta.getDrawable(0);
        }
        ta.recycle();
    }

    /**
     * Call this before the grid is laid out again whenever the data gains or loses its banner;
     * otherwise items are placed in the wrong column.
     */
    public void setHasBanner(boolean hasBanner){
        this.hasBanner = hasBanner;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * 绘制水平线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //在每个child view的底部绘制分割线
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 绘制垂直线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 占位项和banner无间距，其余按左右两列分配间距，外侧留marge边距
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int type = parent.getAdapter().getItemViewType(itemPosition);
        // The early return keeps the banner and placeholders flush with the list edges.
        if (type == GodRecyclerAdapter.EMPTY || type == GodRecyclerAdapter.BANNER) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With a banner in front, the grid items are shifted by one, so odd positions are the left
        // column. For example, with px = 20 and marge = 45: without a banner, position 0 gets left
        // 45 and right 10, and position 1 gets left 10 and right 45. With a banner, position 1
        // gets left 45 and right 10. Every grid item gets a bottom offset of 20.
        if (hasBanner) {
            if (itemPosition % 2 == 1) {
                outRect.set(marge, 0, px / 2, px);
            } else {
                outRect.set(px / 2, 0, marge, px);
            }
        }else{
            if (itemPosition % 2 == 0) {
                outRect.set(marge, 0, px / 2, px);
            } else {
                outRect.set(px / 2, 0, marge, px);
            }
        }
    }
}
