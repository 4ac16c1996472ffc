/*
 * Renders one feed post as optional text, a nine-image grid and a video player with a thumbnail,
 * plus a time label, from any of three model types. Each setData overload runs the same sequence:
 * hide or fill the text, hide or fill the grid and wire taps to a picture viewer, hide or set up
 * the video, then set the time. The four child views are found once in the constructor, so they
 * exist before any setData call. A null model leaves every child as the previous call left it.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.GodPageModel;
import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.util.DateUtils;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class DynamicView extends FrameLayout {
    private TextView tvContent;
    private BGANinePhotoLayout ninePhotoLayout;
    private JCVideoPlayerStandard videoplayer;
    private TextView tvTime;
    /**
     * Only the XML-inflation constructor exists, and initView runs before any setter can touch the
     * child fields.
     */
    public DynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    //神详情Data
    public void setData(final Activity activity, GodPageModel model){
        if(model != null){
            String feedText = model.getFeedText();

            // Null or empty text hides the TextView entirely, so it takes no space in the layout.
            if(TextUtils.isEmpty(feedText)){
                tvContent.setVisibility(GONE);
            }else{
                tvContent.setText(feedText);
                tvContent.setVisibility(VISIBLE);
            }

            final ArrayList<String> feedPics = model.getFeedPics();
            // A null list and an empty list are treated alike and collapse the grid.
            if(feedPics != null && feedPics.size() > 0){
                ninePhotoLayout.setVisibility(VISIBLE);
                ninePhotoLayout.setData(feedPics);
                // Each call replaces the previous delegate, which captures this call's activity
                // and list, so a tap opens the viewer at the tapped index of the current post's
                // pictures; tapping the third image passes position 2.
                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        PhotoUtil.lookAndDown(activity,feedPics,position);
                    }
                });
            }else{
                ninePhotoLayout.setVisibility(GONE);
            }

            String video = model.getVideo();
            String videoImage = model.getVideoImage();
            // Visibility depends on the video URL alone, so a post with a thumbnail but no video
            // URL hides the player.
            if(TextUtils.isEmpty(video)){
                videoplayer.setVisibility(GONE);
            }else{
                // The thumbnail skips the disk cache and shows the default_product drawable when
                // loading fails.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_product)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(activity)
                        .asBitmap()
                        .load(videoImage)
                        .apply(options)
                        .into(videoplayer.thumbImageView);

                // Glide loads asynchronously, so the thumbnail can arrive after the player is
                // already set up and visible.
                videoplayer.setUp(video,0,"");
                videoplayer.setVisibility(VISIBLE);
            }

            tvTime.setText("显示时间");
        }
    }

    //Home
    public void setData(final Activity activity, HomePageModel model){
        if(model != null){
            String feedText = model.getFeedText();

            if(TextUtils.isEmpty(feedText)){
                tvContent.setVisibility(GONE);
            }else{
                tvContent.setText(feedText);
                tvContent.setVisibility(VISIBLE);
            }

            final ArrayList<String> feedPics = model.getFeedPics();
            if(feedPics != null && feedPics.size() > 0){
                ninePhotoLayout.setVisibility(VISIBLE);
                ninePhotoLayout.setData(feedPics);
                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        PhotoUtil.lookAndDown(activity,feedPics,position);
                    }
                });
            }else{
                ninePhotoLayout.setVisibility(GONE);
            }

            String video = model.getVideo();
            String videoImage = model.getVideoImage();
            if(TextUtils.isEmpty(video)){
                videoplayer.setVisibility(GONE);
            }else{
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_product)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(activity)
                        .asBitmap()
                        .load(videoImage)
                        .apply(options)
                        .into(videoplayer.thumbImageView);

                videoplayer.setUp(video,0,"");
                videoplayer.setVisibility(VISIBLE);
            }

            // If formatting throws, the exception is only logged and the label keeps the text from
            // an earlier setData call.
            try {
                tvTime.setText(DateUtils.getTimeDes(model.getFeedLastAt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Me
    public void setData(final Activity activity, HomeMeDongtaiData model){
        if(model != null){
            String feedText = model.getFeedContent();

            if(TextUtils.isEmpty(feedText)){
                tvContent.setVisibility(GONE);
            }else{
                tvContent.setText(feedText);
                tvContent.setVisibility(VISIBLE);
            }

            final ArrayList<String> feedPics = model.getFeedPics();
            if(feedPics != null && feedPics.size() > 0){
                ninePhotoLayout.setVisibility(VISIBLE);
                ninePhotoLayout.setData(feedPics);
                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        PhotoUtil.lookAndDown(activity,feedPics,position);
                    }
                });
            }else{
                ninePhotoLayout.setVisibility(GONE);
            }

            String video = model.getVideo();
            String videoImage = model.getVideoImageUrl();
            if(TextUtils.isEmpty(video)){
                videoplayer.setVisibility(GONE);
            }else{
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_product)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(activity)
                        .asBitmap()
                        .load(videoImage)
                        .apply(options)
                        .into(videoplayer.thumbImageView);

                videoplayer.setUp(video,0,"");
                videoplayer.setVisibility(VISIBLE);
            }

            tvTime.setText(DateUtils.getTimeDes(System.currentTimeMillis()));
        }
    }

    /**
     * Takes a View visibility constant; no setData method changes this label's visibility, so a
     * value set here persists across later calls.
     */
    public void setTimeVisiable(int visiable){
        tvTime.setVisibility(visiable);
    }

    /**
     * Passing this as parent attaches the layout's children directly under the FrameLayout, and
     * the returned root is this view, so the ids are searched in its subtree.
     */
    private void initView(){
        View root = View.inflate(this.getContext(), R.layout.layout_dynamic_view,this);
        tvContent = (TextView)root.findViewById(R.id.tvContent);
        ninePhotoLayout = (BGANinePhotoLayout)root.findViewById(R.id.ninePhotoLayout);
        videoplayer = (JCVideoPlayerStandard)root.findViewById(R.id.videoplayer);
        tvTime = (TextView)root.findViewById(R.id.tvTime);
    }
}
