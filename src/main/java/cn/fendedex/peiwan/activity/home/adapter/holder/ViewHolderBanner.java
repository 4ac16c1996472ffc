package cn.fendedex.peiwan.activity.home.adapter.holder;

import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderBanner extends MyRecyclerViewHolder {

    private BaseActivity activity;

    private BGABanner banner;

    public ViewHolderBanner(View view, BaseActivity activity){
        super(view);
        // The root of item_main_banner must be a BGABanner, or this cast throws.
        banner = (BGABanner) view;
        // Taps on banner images are accepted but do nothing.
        banner.setDelegate(new BGABanner.Delegate<SimpleDraweeView,String>(){

            @Override
            public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, @Nullable String model, int position) {

            }
        });
        banner.setAdapter(new BGABanner.Adapter<SimpleDraweeView,String>(){
            @Override
            public void fillBannerItem(BGABanner banner, SimpleDraweeView itemView, String model, int position) {
                itemView.setImageURI(model);
            }
        });

    }

    @Override
    public void bindViewHolder(GodsModel m) {

        if(m==null)
            return;

        List<String> list  = m.getGamePics();
        // A null or empty picture list clears the banner, so it does not keep the data it showed
        // before.
        if(list==null || list.size()<=0) {
            banner.setData(R.layout.banner_item_image,new ArrayList<String>(),null);
            return;
        }

        // Auto-play is turned off for a single picture and turned back on for several pictures,
        // so a recycled holder rotates later lists with several pictures.
        if(list.size()==1){
            banner.setAutoPlayAble(false);
        } else {
            banner.setAutoPlayAble(true);
        }
        banner.setData(R.layout.banner_item_image,list,null);

    }

}
