/*
 * Receives the homepage share info. When the info carries an image URL, stores it on the activity
 * and sets up the share-packet view with it and with a request tagged with the info's tag.
 */
package cn.fendedex.peiwan.activity.user;

import android.text.TextUtils;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.param.ShareParam;
import cn.fendedex.peiwan.util.httputil.listener.GetShareInfoListener;

class GodPageShareInfoListener extends GetShareInfoListener {
    private GodPageActivity activity;
    GodPageShareInfoListener(GodPageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(ShareInfo shareInfo) {
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            activity.mShareInfo = shareInfo;
            activity.sharePacketView.setData(shareInfo, 88800);
            ShareParam param = new ShareParam();
            param.entry = param.ENTRY_HOMEPAGE;
            param.tag = shareInfo.getTag();
            activity.sharePacketView.setParam(param);

            //如果是关注
            if (activity.isFans) {
                activity. sharePacketView.setVisibility(View.VISIBLE);
            }
        }
    }
}
