/*
 * Item decoration that leaves a 1dp gap on the right of items whose position is below the layout
 * manager's current child count, and no gap elsewhere.
 */
package cn.fendedex.peiwan.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.util.DeviceUtils;

public class UserCenterDevider extends RecyclerView.ItemDecoration{
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private int marge;
    public UserCenterDevider(Context context) {
        marge=DeviceUtils.dp2px(1,context);
    }

    /**
     * @param outRect  分割线占用的矩形区域
     * @param itemPosition   Recyclerview中item在整个数据中的下标，不是LayoutManager的子View的index
     * @param parent   Recyclerview
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Example: with five children attached, positions 0 to 4 get the gap and position 5 gets
        // none.
        if(itemPosition < parent.getLayoutManager().getChildCount())
            outRect.set(0, 0, marge, 0);
        else
            outRect.set(0, 0, 0, 0);

    }
}
