/*
 * Binds each banner URL string into its SimpleDraweeView slot in GodPageActivity's banner by
 * setting it as the image URI.
 */
package cn.fendedex.peiwan.activity.user;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;

class GodPageBannerAdapter implements BGABanner.Adapter<SimpleDraweeView, String> {
    private GodPageActivity activity;
    GodPageBannerAdapter(GodPageActivity activity){
        this.activity=activity;
    }

    @Override
    public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
        itemView.setImageURI(model);
    }
}
