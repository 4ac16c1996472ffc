/*
 * Binds one GodsModel into the "goddess" list cell: avatar, name, up to two game icons, price and
 * an optional voice clip. Tapping the voice area passes the clip URL and this cell's icon and
 * duration views to the IOnVoiceClickListener, which handles playback. Tapping anywhere else opens
 * GodPageActivity for the user. Every bind resets the icon state first, because RecyclerView
 * reuses holders.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class NvshenViewHolder extends MyRecyclerViewHolder  {
    private SimpleDraweeView img_icon;
    private TextView txt_name;
    private SimpleDraweeView img_game_1;
    private SimpleDraweeView img_game_2;
    private TextView txt_price;
    private View view;
    BaseActivity activity;
    private LinearLayout layout_voice;
    TextView txtTime;
    ImageView imgVoice;
    IOnVoiceClickListener listener;

    /**
     * One listener per holder reads the URL from the tag at click time, so it always plays the
     * item bound now.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onVoiceClick((String) v.getTag(), imgVoice, txtTime);
        }
    };

    public NvshenViewHolder(View view, BaseActivity activity, IOnVoiceClickListener listener) {
        super(view);
        this.view = view;
        this.activity = activity;
        img_icon = (SimpleDraweeView) view.findViewById(R.id.img_icon);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        img_game_1 = (SimpleDraweeView) view.findViewById(R.id.img_game_1);
        img_game_2 = (SimpleDraweeView) view.findViewById(R.id.img_game_2);
        layout_voice = (LinearLayout) view.findViewById(R.id.layout_voice);
        txtTime = (TextView) view.findViewById(R.id.txt_time);
        imgVoice = (ImageView) view.findViewById(R.id.img_voice);
        txt_price = (TextView) view.findViewById(R.id.txt_price);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(final GodsModel item) {
        if (item == null) {
            return;
        }
        img_icon.setImageURI(item.getPic());
        txt_name.setText(item.getNickName());
        img_game_1.setVisibility(View.GONE);
        img_game_2.setVisibility(View.GONE);
        // Only the first two pictures are shown; entries after index 1 are skipped. Both icons
        // were hidden first, so one picture leaves the second icon hidden.
        if (item.getGamePics() != null && item.getGamePics().size() > 0) {
            for (int i = 0, size = item.getGamePics().size(); i < size; i++) {
                if (i == 0) {
                    img_game_1.setImageURI(item.getGamePics().get(i));
                    img_game_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    img_game_2.setImageURI(item.getGamePics().get(i));
                    img_game_2.setVisibility(View.VISIBLE);
                }
            }
        }

        // 重置语音图标的播放状态
        if (imgVoice.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) imgVoice.getBackground()).stop();
        }
        // The background is cleared before voice_normal is set, so a recycled cell never keeps the
        // animation from another item's playback.
        imgVoice.setBackgroundDrawable(null);
        imgVoice.setBackgroundResource(R.drawable.voice_normal);

        // Same price formatting as DashenViewHolder: 1500 is shown from 15.0.
        txt_price.setText(activity.getString(R.string.pwPrice, Float.valueOf(item.getPrice() / 100f)));

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a clip exists.
        if (item.getVoice() == null || item.getVoice().equals("")) {
            layout_voice.setVisibility(View.INVISIBLE);
        } else {
            layout_voice.setVisibility(View.VISIBLE);
            // A length of 12 shows as "12'".
            txtTime.setText(item.getVoiceLength() + "'");
            layout_voice.setTag(item.getVoice());
            layout_voice.setOnClickListener(voiceClickListener);
        }

        // The listener is replaced on every bind, so a recycled cell opens the current item's uid.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, GodPageActivity.class);
                it.putExtra("uid", item.getUid());
                activity.startActivity(it);
            }
        });
    }

    /**
     * The holder passes its own icon and duration views so the listener can animate them and
     * update them during playback.
     */
    public interface IOnVoiceClickListener {
        public void onVoiceClick(String voiceUrl, ImageView imageView, TextView textView);
    }
}
