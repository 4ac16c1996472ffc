/*
 * Handles touches on the activity's nine-photo grid. The add cell opens the picker with the
 * current listPath, tapping a photo opens the preview at that position, and delete removes that
 * entry and redraws. Picker and preview results return through the activity's onActivityResult,
 * not here.
 */
package cn.fendedex.peiwan.activity.order;

import android.util.Log;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;

import java.util.ArrayList;

class PhotoLayoutDelegate implements BGASortableNinePhotoLayout.Delegate {
    OrderSellerSureActivity activity;

    public PhotoLayoutDelegate(OrderSellerSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        Log.v("tag", "添加");
        PhotoUtil.pick(activity, 6, activity.listPath);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        Log.v("tag", "删除:" + i);
        // The removal is by grid position, so the grid's order must match listPath. The grid is
        // then reset from that same list.
        activity.listPath.remove(i);
        activity.photoLayout.setData(activity.listPath);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        Log.v("tag", "单击:" + arrayList);
        PhotoUtil.lookForPick(activity, arrayList, i);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
        // Reordering is only logged. listPath keeps its earlier order.
        Log.v("tag", "拖拽:" + arrayList);
    }
}
