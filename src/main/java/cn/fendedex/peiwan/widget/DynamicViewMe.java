/*
 * Shows the user's own latest post as a header with avatar, name and creation time above a
 * DynamicView, or an empty-state label when the post has nothing to show. The constructor inflates
 * the layout and lets ButterKnife fill the annotated fields, which stay non-private so the binder
 * can assign them. setData chooses between the two states and hands the post body to DynamicView.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;
import cn.fendedex.peiwan.util.DateUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class DynamicViewMe extends FrameLayout {
    @Bind(R.id.relaInfo)
    RelativeLayout relaInfo;
    @Bind(R.id.ivHead)
    SimpleDraweeView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.dynamicView)
    DynamicView dynamicView;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    public DynamicViewMe(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setData(final Activity activity, HomeMeDongtaiData model){
        if(model != null){
            String feedContent = model.getFeedContent();
            String video = model.getVideo();

            ArrayList<String> feedPics = model.getFeedPics();
            // A null picture list counts as zero pictures, so the emptiness check cannot throw.
            int picCount = feedPics == null? 0 : feedPics.size();
            // The post counts as empty only when all three are missing; any one of text, video or
            // a picture, such as a single image, shows the header and body.
            if(TextUtils.isEmpty(feedContent) && TextUtils.isEmpty(video) && picCount ==0){
                dynamicView.setVisibility(GONE);
                relaInfo.setVisibility(GONE);
                tvEmpty.setVisibility(VISIBLE);
            }else {
                relaInfo.setVisibility(VISIBLE);
                ivHead.setImageURI(model.getHeadUrl());
                tvName.setText(model.getUserName());
                try {
                    tvTime.setText(DateUtils.getTimeDes(model.getFeedCreateTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dynamicView.setVisibility(VISIBLE);
                dynamicView.setData(activity,model);
                // The inner label is hidden because the header already shows the creation time,
                // while DynamicView's own label would show the current clock time.
                dynamicView.setTimeVisiable(GONE);

                tvEmpty.setVisibility(GONE);
            }
        }
    }

    private void initView() {
        View view = View.inflate(this.getContext(), R.layout.layout_dynamic_me, this);
        ButterKnife.bind(this,view);
    }

}
