/*
 * Spaces RecyclerView items without drawing anything. Each item gets a gap of 15 dp, converted to
 * pixels, below it, and half that gap on its left and right.
 */
package cn.fendedex.peiwan.activity.order.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.util.DeviceUtils;

public class DiscountDevider extends RecyclerView.ItemDecoration {

    private int bottom, left;

    public DiscountDevider(Context context) {
        bottom = DeviceUtils.dp2px(15, context);
        left = bottom / 2;
    }

    /**
     * Left empty, so the offset areas show whatever lies behind the items.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView parent) {
        rect.set(left, 0, left, bottom);
    }
}
