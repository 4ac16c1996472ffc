/*
 * Shows another user's latest post through a nested DynamicView, or an empty-state label when the
 * post has no text, video or pictures. The two child views are found once after inflation. setData
 * unwraps the page model from the HomeData wrapper and makes the choice, leaving both views
 * untouched when the wrapper or its payload is null.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.HomeData;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;

import java.util.ArrayList;

public class DynamicViewOther extends FrameLayout {
    private DynamicView dynamicView;
    private TextView tvEmpty;

    public DynamicViewOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setData(final Activity activity, HomeData model){
        if(model != null){
            // The payload must be a HomePageModel or null; any other type throws
            // ClassCastException here.
            HomePageModel pageModel = (HomePageModel)model.getData();
            if(pageModel != null){
                String feedContent = pageModel.getFeedText();
                String video = pageModel.getVideo();

                ArrayList<String> feedPics = pageModel.getFeedPics();
                // Null and empty picture lists both count as zero pictures.
                int picCount = feedPics == null? 0 : feedPics.size();
                if(TextUtils.isEmpty(feedContent) && TextUtils.isEmpty(video) && picCount ==0){
                    dynamicView.setVisibility(GONE);
                    tvEmpty.setVisibility(VISIBLE);
                }else {
                    dynamicView.setVisibility(VISIBLE);
                    dynamicView.setData(activity,pageModel);
                    tvEmpty.setVisibility(GONE);
                }
            }

        }
    }

    private void initView(){
        View view = View.inflate(this.getContext(), R.layout.layout_dynamic_other,this);
        dynamicView = (DynamicView)view.findViewById(R.id.dynamicView);
        tvEmpty = (TextView)view.findViewById(R.id.tvEmpty);
    }
}
