/*
 * Binds one GodPageModel to the profile header row. The feed area shows pictures, a video or text
 * only, or a placeholder when there is no feed. The voice intro, avatar, badge, name and price are
 * filled in on every bind. The isMine flag, fixed in the constructor, picks the layout: the owner
 * sees an editable voice row, game and voice edit links and the recommend switch, while visitors
 * see only a playback row. Both voice rows carry their URL, icon and duration view as tags, which
 * the shared voiceClickListener reads and hands to the caller's IOnDetailVoiceClickListener.
 * Toggling the recommend switch runs recommedOnoff, which sends an add or delete request and
 * resets the switch silently on cancel or failure.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.user.ModifyDongtaiActivity;
import cn.fendedex.peiwan.activity.user.ModifyGameActivity;
import cn.fendedex.peiwan.activity.user.RecordVoiceActivity;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.dialog.DialogTuijian;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.GodPageModel;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩师/八神个人详情-顶部view
 */

public class GodPageHeadViewHolder extends MyRecyclerViewHolder {
    /**
     * Context for Glide loads, dialogs and launching the edit screens.
     */
    Activity activity;
    /**
     * The last bound model; the click listeners read it when clicked, so they always see the most
     * recent bind.
     */
    GodPageModel godPageModel;
    /**
     * Assigned once in the constructor, so rebinding never switches a holder between the owner and
     * visitor layouts.
     */
    private boolean isMine;
    /**
     * Receives the tapped row's voice URL together with its icon and duration text, so the caller
     * can animate and update that row.
     */
    public interface IOnDetailVoiceClickListener {
        void onVoiceClick(String url, ImageView imageView, TextView textView);
    }
    /**
     * Called by voiceClickListener without a null check, so it must be non-null whenever a voice
     * row can be tapped.
     */
    IOnDetailVoiceClickListener voiceListener;
    private BGANinePhotoLayout ninePhotoLayout;
    private SimpleDraweeView img_head_icon;
    private JCVideoPlayerStandard videoplayer;
    private TextView txt_name;
    private TextView txt_time;
    private TextView txt_price;
    private TextView txt_dongtai;
    private LinearLayout layout_modify_voice, layout_modify_dongtai, layout_modify_games;
    private LinearLayout layout_edit_play_voice,layout_voice;
    private ImageView img_play_voice;
    private TextView txt_edit_voice_time;
    private ImageView img_voice,ivIdType;
    private LinearLayout layout_edit_voice,layout_fabudongtai,layout_dongtai;
    private RelativeLayout layout_no_dongtai;
    private LinearLayout layout_recommed;
    private TextView tvRecommed;
    SwitchButton recommendSwitch;

    /**
     * Looks up every child view once, so bindViewHolder only sets data and visibility on the
     * cached references.
     */
    public GodPageHeadViewHolder(View view, Activity activity, IOnDetailVoiceClickListener listener,boolean isMine) {
        super(view);
        this.activity = activity;
        this.isMine = isMine;
        img_head_icon = view.findViewById(R.id.img_head_icon);
        txt_name = view.findViewById(R.id.txt_name);
        layout_voice = view.findViewById(R.id.layout_voice);
        txt_time = view.findViewById(R.id.txt_time);
        img_voice = view.findViewById(R.id.img_voice);
        layout_modify_voice = view.findViewById(R.id.layout_modify_voice);
        txt_dongtai = view.findViewById(R.id.txt_dongtai);
        ninePhotoLayout = (BGANinePhotoLayout) view.findViewById(R.id.ninePhotoLayout);
        layout_modify_dongtai = view.findViewById(R.id.layout_modify_dongtai);
        txt_price = view.findViewById(R.id.txt_price);
        layout_modify_games = view.findViewById(R.id.layout_modify_games);
        voiceListener = listener;
        layout_no_dongtai = view.findViewById(R.id.layout_no_dongtai);
        layout_fabudongtai = view.findViewById(R.id.layout_fabudongtai);
        layout_dongtai = view.findViewById(R.id.layout_dongtai);
        layout_edit_voice = view.findViewById(R.id.layout_edit_voice);
        layout_edit_play_voice = view.findViewById(R.id.layout_edit_play_voice);
        txt_edit_voice_time = view.findViewById(R.id.txt_edit_voice_time);
        img_play_voice = view.findViewById(R.id.img_play_voice);
        layout_recommed = view.findViewById(R.id.layout_recommed);
        tvRecommed = view.findViewById(R.id.tvRecommed);
        recommendSwitch = view.findViewById(R.id.switchButton);
        ivIdType = view.findViewById(R.id.ivIdType);
        videoplayer = view.findViewById(R.id.videoplayer);
    }

    @Override
    public void bindViewHolder(DataItem data) {
        // A null model skips the whole bind, so the views keep whatever the previous bind left in
        // them.
        godPageModel = (GodPageModel) data.getData();
        if(godPageModel != null) {
            ArrayList<String> pics = (ArrayList<String>)godPageModel.getFeedPics();
            String feedTex = godPageModel.getFeedText();
            String video = godPageModel.getVideo();
            String videoImage = godPageModel.getVideoImage();
            // The no-feed placeholder needs all three to be empty; a video thumbnail URL alone
            // does not count as content.
            if ((pics == null || pics.size() == 0) && TextUtils.isEmpty(feedTex) && TextUtils.isEmpty(video)) {
                layout_no_dongtai.setVisibility(View.VISIBLE);
                layout_dongtai.setVisibility(View.GONE);
                layout_modify_dongtai.setVisibility(View.GONE);
            } else {
                layout_dongtai.setVisibility(View.VISIBLE);
                layout_no_dongtai.setVisibility(View.GONE);
                layout_modify_dongtai.setVisibility(View.GONE);
                layout_modify_dongtai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModifyDongtaiActivity.openActivity(activity, godPageModel.getFeedText(),godPageModel.getFeedPics());
                    }
                });
                // Priority is pictures, then video, then text. For example, a feed with both
                // pictures and a video shows only the picture grid and hides the player.
                if (pics != null && pics.size() > 0) {
                    ninePhotoLayout.setData((ArrayList<String>) godPageModel.getFeedPics());
                    ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // The tapped position indexes into the model's full picture list,
                            // which the viewer opens at that picture.
                            PhotoUtil.lookAndDown(activity, godPageModel.getFeedPics(), position);
                        }
                    });
                    videoplayer.setVisibility(View.GONE);
                    ninePhotoLayout.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(video)) {
                    ninePhotoLayout.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.VISIBLE);
                    // Disk caching is off, so the thumbnail is fetched again on each bind, and a
                    // failed load shows the default product image.
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.default_product)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(activity).asBitmap().load(videoImage).apply(options).into(videoplayer.thumbImageView);
                    videoplayer.setUp(video, 0, "");
                } else if (!TextUtils.isEmpty(feedTex)) {
                    ninePhotoLayout.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.GONE);
                } else {
                    layout_dongtai.setVisibility(View.GONE);
                    layout_no_dongtai.setVisibility(View.VISIBLE);
                }
            }
            if (isMine) {
                layout_edit_voice.setVisibility(View.VISIBLE);
                layout_voice.setVisibility(View.GONE);
                // A recycled holder may still be running the playing animation from an earlier
                // bind, so it is stopped before the idle icon is restored.
                if (img_play_voice.getBackground()instanceof AnimationDrawable) {
                    ((AnimationDrawable)img_play_voice.getBackground()).stop();
                }
                img_play_voice.setBackgroundDrawable(null);
                img_play_voice.setBackgroundResource(R.drawable.voice_normal);
                // A voice counts as present only when it is non-null and non-empty; otherwise the
                // play row is hidden.
                if (godPageModel.getVoice() != null && !godPageModel.getVoice().equals("")) {
                    layout_edit_play_voice.setVisibility(View.VISIBLE);
                    // The length is followed by an apostrophe, so a length of 15 shows as 15'.
                    txt_edit_voice_time.setText(godPageModel.getVoiceLength() + "'");
                    // These three tags are how the shared voiceClickListener finds the URL and the
                    // views of this particular row.
                    layout_edit_play_voice.setTag(R.id.edit_voice, godPageModel.getVoice());
                    layout_edit_play_voice.setTag(R.id.edit_img, img_play_voice);
                    layout_edit_play_voice.setTag(R.id.edit_textview, txt_edit_voice_time);
                    layout_edit_play_voice.setOnClickListener(voiceClickListener);
                }else {
                    layout_edit_play_voice.setVisibility(View.GONE);
                }
                layout_modify_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecordVoiceActivity.openActivity(activity);
                    }
                });
                layout_modify_games.setVisibility(View.VISIBLE);
                layout_modify_games.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ModifyGameActivity.openActivity(activity,godPageModel.getUid());
                    }
                });
                //1.隐藏仅仅推荐
                if (SysDataUtils.isTrue("APP_CTRL_IS_SHOW_RECO")) {
                    layout_recommed.setVisibility(View.VISIBLE);
                } else {
                    layout_recommed.setVisibility(View.GONE);
                }
                tvRecommed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String recommendGuide = SysDataUtils.getSysDataString("ORDER_RECOMMEND_GUIDE");
                        // When the config value is empty, a built-in explanation of the recommend
                        // feature is used instead.
                        final String text = TextUtils.isEmpty(recommendGuide) ? "可以让您出现在八神/陪玩首页列表前排，让玩家更容易发现您。上推荐后每笔订单的手续费由原来20%增加到30%。" : recommendGuide;
                        new DialogSure(activity, text, "取消", "确定").show();
                    }
                });
                // The state is set without firing the listener. A listener attached on an earlier
                // bind is still registered, so a plain setChecked here would send an add or delete
                // request.
                recommendSwitch.setCheckedNoEvent(godPageModel.isRecommend());
                recommendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        recommedOnoff(isChecked,recommendSwitch);
                    }
                });


                layout_fabudongtai.setVisibility(View.GONE);
            }else {
                layout_modify_voice.setVisibility(View.GONE);
                layout_modify_dongtai.setVisibility(View.GONE);
                layout_edit_voice.setVisibility(View.GONE);
                layout_fabudongtai.setVisibility(View.GONE);
                layout_voice.setVisibility(View.VISIBLE);
                layout_modify_games.setVisibility(View.GONE);
                layout_recommed.setVisibility(View.GONE);
                if (img_voice.getBackground()instanceof AnimationDrawable) {
                    ((AnimationDrawable)img_voice.getBackground()).stop();
                }
                img_voice.setBackgroundDrawable(null);
                img_voice.setBackgroundResource(R.drawable.voice_normal);
                if(godPageModel.getVoice()!= null && !godPageModel.getVoice().equals("")) {
                    layout_voice.setVisibility(View.VISIBLE);
                    txt_time.setText(godPageModel.getVoiceLength() + "'");
                    layout_voice.setTag(R.id.edit_voice, godPageModel.getVoice());
                    layout_voice.setTag(R.id.edit_img, img_voice);
                    layout_voice.setTag(R.id.edit_textview, txt_time);
                    layout_voice.setOnClickListener(voiceClickListener);
                }else {
                    layout_voice.setVisibility(View.GONE);
                }
            }
            // Fresco loads the avatar from the URI string.
            img_head_icon.setImageURI(godPageModel.getHeadIco());
            // An entry type of 1 shows one badge; any other value, including 0, shows the other.
            if(godPageModel.getEntryType() == 1) {
                ivIdType.setImageResource(R.drawable.bm);
            }else {
                ivIdType.setImageResource(R.drawable.bs);
            }
            txt_name.setText(godPageModel.getNickName());
            txt_dongtai.setText(godPageModel.getFeedText());
            // The price is divided by 100 as a float. For example, 1500 becomes 15.0, which
            // displays as ￥15.0/小时.
            txt_price.setText("￥" + (godPageModel.getPrice() / 100F) + "/小时");
        }
    }


    /**
     * Both the owner's and the visitor's voice rows use this listener; everything it needs comes
     * from the tags set on the tapped view.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url =  (String) v.getTag(R.id.edit_voice);
            ImageView img = (ImageView) v.getTag(R.id.edit_img);
            TextView textview = (TextView) v.getTag(R.id.edit_textview);
            voiceListener.onVoiceClick(url, img, textview);
        }
    };

    /**
     * 仅仅推荐
     */
    final void recommedOnoff(boolean isChecked, SwitchButton button){

            // Turning the switch on needs confirmation in DialogTuijian before the RecommendAdd
            // request is sent with the user's uid.
            if (isChecked){
                DialogTuijian tuijian = new DialogTuijian(activity);
                tuijian.setDialogSureClickLister(new DialogTuijian.DialogSureClickLister() {
                    @Override
                    public void sure() {
                        UidParam param = new UidParam();
                        param.id = godPageModel.getUid();
                        new PeiwanHttpService(new OnTaskResultListener() {
                            @Override
                            public void onProcessData(int what, Object api, Object... values) throws Exception {

                            }

                            @Override
                            public void onException(int what, Exception e, Object... values) {
                                // The request failed, so the switch goes back to off without
                                // calling recommedOnoff again.
                                button.setCheckedNoEvent(false);
                            }
                        }).startPeiwanHead("RecommendAdd",param,String.class);
                    }

                    @Override
                    public void cancel() {
                        // The user declined, so the switch goes back to off and no request is
                        // sent.
                        button.setCheckedNoEvent(false);
                        //取消
                    }
                });
                tuijian.show();
            }else {

                // Turning the switch off sends RecommendDel at once, with no confirmation.
                UidParam param = new UidParam();
                param.id = godPageModel.getUid();
                new PeiwanHttpService(new OnTaskResultListener() {
                    @Override
                    public void onProcessData(int what, Object api, Object... values) throws Exception {

                    }

                    @Override
                    public void onException(int what, Exception e, Object... values) {
                        // The removal failed, so the switch is silently put back on. On success
                        // the switch is left as the user set it.
                        button.setCheckedNoEvent(true);
                    }
                }).startPeiwanHead("RecommendDel",param,String.class);
            }
    }
}
