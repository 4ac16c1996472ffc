/*
 * Supplies item spacing for the user-center list. Game cells, laid out four to a row, get margins
 * so the outer columns have a full gap and the inner sides half gaps. It also holds a divider
 * drawable and methods that paint it below or to the right of each child.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UserCenterDivider  extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable mDivider;
    private int px;
    /**
     * A color of 0 selects the theme's listDivider drawable instead of a solid ColorDrawable. px
     * is the full gap in pixels; px/2 uses integer division, so px = 5 gives half gaps of 2.
     */
    public UserCenterDivider(Context context, int color,int px) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.px = px;
        if(color != 0){
            mDivider = new ColorDrawable(color);
        }else{
            mDivider = a.getDrawable(0);
        }
        // The TypedArray is recycled once the drawable has been read, as the framework requires.
        a.recycle();

    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * Paints a strip under each child. It is as tall as the drawable's intrinsic height and spans
     * the child's width plus its margins and one intrinsic width more.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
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
     * Paints a strip just right of each child's right margin, as tall as the child plus its
     * vertical margins.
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
     * The default four-argument getItemOffsets calls this overload with the child's position. The
     * adapter must be set, and items of other types get no offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int viewType = parent.getAdapter().getItemViewType(itemPosition);

        if(viewType == UsercenterRecyclerAdapter.NORMAL_USER_GAMES) {
            // game items follow two leading items and sit in rows of four;
            // the outer columns get a full margin on their outer side
            int relatPos = itemPosition - 2;

            // With px = 10, position 6 gives relatPos 4 and remainder 0, so the offsets are
            // (10,5,5,5); position 9 gives remainder 3 and (5,5,10,5). A negative relatPos gives a
            // negative remainder and lands in the last branch.
            if(relatPos % 4 == 0){
                outRect.set(px,px/2,px/2,px/2);
            }else if(relatPos % 4 == 1){
                outRect.set(px/2,px/2,px/2,px/2);
            }else if(relatPos % 4 == 2){
                outRect.set(px/2,px/2,px/2,px/2);
            }else{
                outRect.set(px/2,px/2,px,px/2);
            }
        }
    }

}
