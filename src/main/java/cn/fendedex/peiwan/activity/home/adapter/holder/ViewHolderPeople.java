/*
 * Draws one companion card in the home list and routes its two click targets: tapping the card
 * opens that user's home page, and tapping the voice block hands the clip URL plus this row's
 * animation icon and duration text to the IOnVoiceClickListener given by the adapter. Views are
 * wired by ButterKnife in the constructor; bindViewHolder then resets each changeable view, since
 * RecyclerView reuses a holder for different models.
 */
package cn.fendedex.peiwan.activity.home.adapter.holder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.GodsModel;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.util.PriceUtils;
import cn.fendedex.peiwan.util.ServiceState;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ViewHolderPeople extends MyRecyclerViewHolder implements View.OnClickListener {
    @Bind(R.id.ivMainPic)
    SimpleDraweeView ivMainPic;
    @Bind(R.id.tvPeopleName)
    TextView tvPeopleName;
    @Bind(R.id.tvGameName)
    TextView tvGameName;
    @Bind(R.id.tvOrderCount)
    TextView tvOrderCount;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.layoutVoice)
    LinearLayout layoutVoice;
    @Bind(R.id.tvVoiceTime)
    TextView tvVoiceTime;
    @Bind(R.id.ivVoiceAnimation)
    ImageView ivVoiceAnimation;


    @Bind(R.id.ivRenzheng)
    ImageView ivRenzheng;
    @Bind(R.id.tvServiceState)
    TextView tvServiceState;

    /**
     * May be null; onClick then ignores voice taps.
     */
    private IOnVoiceClickListener listener;
    BaseActivity activity;

    public ViewHolderPeople(View view, BaseActivity context, IOnVoiceClickListener listener) {
        super(view);
        this.activity=context;
        this.listener = listener;
        ButterKnife.bind(this,view);
    }

    @Override
    public void bindViewHolder(final GodsModel model) {

        // A null model leaves whatever the holder showed for its previous item.
        if(model==null)
            return;

        ivMainPic.setImageURI(model.getPic());
        tvPeopleName.setText(model.getNickName());


        // Both branches set visibility because a recycled holder may still show the badge from an
        // earlier certified model.
        if(model.isAuthentication()){
            ivRenzheng.setVisibility(View.VISIBLE);
        }else{
            ivRenzheng.setVisibility(View.GONE);
        }

        ServiceState.setServiceState(tvServiceState, model.getServiceStatus());

        tvOrderCount.setText(activity.getString(R.string.orderCount, model.getOrderCount()));//接单数

        tvPrice.setText(PriceUtils.setPrice2(model.getPrice()));//单价、时价

        List<String> gameNames = model.getGameNames();
        // Only the first game name is shown; a null or empty list hides the text view instead of
        // leaving old text.
        if(gameNames!=null && gameNames.size()>0){
            tvGameName.setText(gameNames.get(0));//玩的游戏
            tvGameName.setVisibility(View.VISIBLE);
        }else{
            tvGameName.setVisibility(View.GONE);
        }

        //原生的语音动画
        if (ivVoiceAnimation.getBackground() instanceof AnimationDrawable) {
            // A previous item's playback may have started this frame animation; stopping it before
            // the background is replaced keeps a reused row from animating for the new model, and
            // the icon returns to the still voice_normal image.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceAnimation.getBackground();
            animationDrawable.stop();
        }
        ivVoiceAnimation.setBackgroundDrawable(null);
        ivVoiceAnimation.setBackgroundResource(R.drawable.voice_normal);

        //语音文件地址
        String voiceUrl = model.getVoice();
        if(TextUtils.isEmpty(voiceUrl)){
            layoutVoice.setVisibility(View.GONE);
        }else{
            layoutVoice.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(activity.getString(R.string.seconds,model.getVoiceLength()));
            //语音播放按钮监听。ImageView对象，进行动画显示
            layoutVoice.setTag(voiceUrl);
            // The URL travels in the view's tag so the shared onClick can read it without keeping
            // the model.
            layoutVoice.setOnClickListener(this);
        }

        // A new listener per bind captures this model, so the tap opens the uid of the item now
        // shown, not of one bound earlier.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtils.openHomePageDashen(activity,model.getUid());
            }
        });

    }


    @Override
    public void onClick(View v) {

        // Only layoutVoice is registered with this holder as listener, so any other id falls
        // through doing nothing.
        switch(v.getId()){
            case R.id.layoutVoice:
                if(listener!=null){
                    listener.onVoiceClick((String) v.getTag(), ivVoiceAnimation, tvVoiceTime);
                }
                break;
        }
    }

    /**
     * Receives the tapped clip's URL along with this row's own animation and duration views, so
     * the handler can change the views of the row that was tapped.
     */
    public interface IOnVoiceClickListener {
        public void onVoiceClick(String voiceUrl, ImageView voiceAnimation, TextView voiceTime);
    }
}
