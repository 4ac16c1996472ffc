/*
 * Item decoration for a two-column player grid. onDraw paints a divider drawable below and to the
 * right of each visible child. getItemOffsets gives placeholder items no space and splits the
 * spacing px between the two columns by position parity. The divider is either a ColorDrawable of
 * the given color or the theme's listDivider.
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

public class GodsDevider extends RecyclerView.ItemDecoration{
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int px;//RecyclerView.ItemDecoration类需要绘制的小方块的尺寸像素

    /**
     * bgColor为0时使用系统默认分割线
     */
    public GodsDevider(Context context,int bgColor,int endPx) {
        // The theme's listDivider is read only when bgColor is 0; the TypedArray is recycled
        // either way.
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        px=endPx;//间距像素值
        if(bgColor!=0){
            mDivider=new ColorDrawable(bgColor);//当前间隔背景
        }else{
            mDivider = ta.getDrawable(0);
        }
        ta.recycle();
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
            // The bar reaches past the child's right edge by the divider width, so it also covers
            // the gap where the vertical bar is drawn.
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
            // The vertical bar starts just outside the child's right margin and is as tall as the
            // child plus its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**占位项无间距，其余按左右两列分配间距px/2*/
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int type = parent.getAdapter().getItemViewType(itemPosition);
        if(type == GodRecyclerAdapter.EMPTY){
            outRect.set(0,0,0,0);
        } else if (itemPosition % 2 == 0) {
            outRect.set(0,0,px/2,px);
        }else{
            outRect.set(px/2,0,0,px);
        }
    }
}
