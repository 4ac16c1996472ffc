/*
 * Item decoration for a RecyclerView backed by HomePageOtherAdapter; it adds a 10 dp bottom gap
 * under selected rows and draws nothing. For each position it reads the view type and the
 * adapter's isLast flag. Types 3 and 5 never get a gap, types 4 and 6 get one only when isLast is
 * true, and every other type always gets one.
 */
package cn.fendedex.peiwan.activity.user.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.fendedex.peiwan.activity.user.adapter.HomePageOtherAdapter;
import cn.fendedex.peiwan.util.DeviceUtils;

public class HomePageOtherDevider extends RecyclerView.ItemDecoration {

    private int marge;
    public HomePageOtherDevider(Context ctx) {
        marge = DeviceUtils.dp2px( 10,ctx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The cast assumes the attached adapter is a HomePageOtherAdapter; with any other adapter
        // this line throws ClassCastException.
        HomePageOtherAdapter adapter = (HomePageOtherAdapter) parent.getAdapter();

        int type = adapter.getItemViewType(itemPosition);
        boolean isLast = adapter.isLast(itemPosition);




        if (type == 3
                || type == 5)
        {
            outRect.set(0, 0, 0, 0);
        }
        else if ((type == 4
                    || type == 6) && !isLast )
        {
            outRect.set(0, 0, 0, 0);
        }else {
            outRect.set(0, 0, 0, marge);
        }




    }
}
