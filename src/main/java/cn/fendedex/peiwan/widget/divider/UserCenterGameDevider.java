/*
 * Item decoration that gives every item the same offsets from a 15dp base: half on the left and
 * right, the full amount on top, none below.
 */
package cn.fendedex.peiwan.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.util.DeviceUtils;

public class UserCenterGameDevider extends RecyclerView.ItemDecoration {
    private int marge;

    public UserCenterGameDevider(Context context) {
        marge = DeviceUtils.dp2px(15, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set( marge / 2, marge, marge / 2, 0);

    }
}
