/*
 * Item decoration that spaces rows by adding a 10 dp bottom gap under every item whose view type
 * is not 3, 4, 5 or 6; those four types get no gap. The gap is converted to pixels once in the
 * constructor, and nothing is drawn.
 */
package cn.fendedex.peiwan.activity.user.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.util.DeviceUtils;

public class HomePageDevider extends RecyclerView.ItemDecoration {

    private int marge;
    public HomePageDevider(Context ctx) {
        marge = DeviceUtils.dp2px( 10,ctx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
    /**
     * Zero insets let rows of the listed types sit flush against the row that follows them.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int type = adapter.getItemViewType(itemPosition);
        if (type == 3
                || type == 5
                || type == 4
                || type == 6)
        {
            outRect.set(0, 0, 0, 0);
        }
        else {
            outRect.set(0, 0, 0, marge);
        }
    }
}
