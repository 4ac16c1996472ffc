/*
 * Handles taps on banner images by opening the full list of banner URLs through PhotoUtil at the
 * tapped position.
 */
package cn.fendedex.peiwan.activity.user;

import android.support.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;

import com.facebook.drawee.view.SimpleDraweeView;

class GodPageBannerDelegate implements BGABanner.Delegate<SimpleDraweeView, String> {
    private GodPageActivity activity;
    GodPageBannerDelegate(GodPageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {
        // Nothing opens when the activity's banner list is empty.
        if (activity.datasBanner.size() > 0) {
            PhotoUtil.lookAndDown(activity, activity.datasBanner, position);
        }
    }

}
