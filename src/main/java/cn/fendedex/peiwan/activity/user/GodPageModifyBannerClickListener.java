/*
 * Opens the banner editor from the owner's profile and hands it the activity's current banner URL
 * list.
 */
package cn.fendedex.peiwan.activity.user;

import android.view.View;

class GodPageModifyBannerClickListener implements View.OnClickListener {
    private GodPageActivity activity;
    GodPageModifyBannerClickListener(GodPageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ModifyPageBannerActivity.openActivity(activity, activity.datasBanner);
    }
}
