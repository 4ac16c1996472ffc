/*
 * Shows a user's profile on the home page as a two-row list and plays the user's voice clip. The
 * hosting activity pushes a User, a SellerInfo and a HomePageModel. Each setter lets bindData
 * create the header row (view type 1) and the item row (type 2), fills its own fields, then
 * refreshes the adapter. The header calls back clickVoice, which keeps one MediaPlayer together
 * with the URL and ImageView it was started for. A tap on that same clip toggles play and pause; a
 * tap on any other clip releases the old player and prepares a new one. onPause and onDestroy
 * release the player.
 */
package cn.fendedex.peiwan.activity.user.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.adapter.HomePageMeZiliaoAdapter;
import cn.fendedex.peiwan.activity.user.divider.HomePageDevider;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.http.vo.model.HomePageModel;
import cn.fendedex.peiwan.http.vo.model.order.SellerInfo;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.HeadViewMe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentMeZiliao extends BaseLazyFragment implements HomePageMeActivity.HomePageMeActivityImp, HeadViewMe.HeadViewMeListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomePageMeZiliaoAdapter adapter;
    /**
     * The single player in use, or null when no clip is loaded. It is created in clickVoice and
     * released there, in onPause and in onDestroy.
     */
    private MediaPlayer voicePlayer;
    private ImageView nowVoiceImg;
    /**
     * URL of the loaded clip, with "" meaning none. It starts as "" rather than null so that
     * equals can always be called on it.
     */
    private String nowVoice = "";
    /**
     * Set only in the prepared callback. Until then start and pause are not valid, so clickVoice
     * ignores taps on the loaded clip.
     */
    private boolean voicePrepared;
    private int uid;
    private View rootView;
    /**
     * Row 0 is the header fed by setUser and setSeller, and row 1 is the item row fed by setData.
     */
    private List<HomeMeZiliaoData> list = new ArrayList<>();

    public static FragmentMeZiliao getInstance(int uid) {
        FragmentMeZiliao fragmentMeZiliao = new FragmentMeZiliao();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragmentMeZiliao.setArguments(bundle);
        return fragmentMeZiliao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_ziliao, container, false);
            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();
            if (bundle != null) {
                uid = bundle.getInt("uid");
            }
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageMeZiliaoAdapter(getActivity(), list);
        adapter.setHeadViewListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HomePageDevider(getActivity()));
        initView = true;
    }


    /**
     * The same URL on the same icon counts as the loaded clip and is toggled; any other pair
     * replaces the loaded clip.
     */
    @Override
    public void clickVoice(final ImageView voiceImg, TextView voiceLength, String voiceUrl) {
        if (nowVoice.equals(voiceUrl) && nowVoiceImg == voiceImg) {
            // A player exists here, because nowVoice and nowVoiceImg are set only after one has
            // been created. Taps while it is still preparing are ignored.
            if (!voicePrepared) {
                return;
            }
            // Resuming swaps in the animated voice background and starts it, so the cast expects
            // R.drawable.voice to be an AnimationDrawable.
            if (!voicePlayer.isPlaying()) {
                voicePlayer.start();
                voiceImg.setBackgroundResource(R.drawable.voice);
                AnimationDrawable ad = (AnimationDrawable) voiceImg.getBackground();
                ad.start();
            } else {
                voicePlayer.pause();
                // The icon is reset to the still image only if its background is currently the
                // animation.
                if (voiceImg.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                    animationDrawable.stop();
                    voiceImg.setBackgroundDrawable(null);
                    voiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
            }
        } else {
            // The previous clip is stopped, released and its icon reset before the new player is
            // made. Nulling the field keeps the released player from being used again.
            if (!nowVoice.equals("") && nowVoiceImg != null && voicePlayer != null) {
                voicePlayer.stop();
                voicePlayer.release();
                if (nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) nowVoiceImg.getBackground();
                    animationDrawable.stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }
                voicePlayer = null;
            }
            try {
                // Cleared before the new player exists, so taps that come in while it prepares are
                // ignored.
                voicePrepared = false;
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(voiceUrl);
                voicePlayer.prepareAsync();
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (voiceImg.getBackground() instanceof AnimationDrawable) {
                            AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                            animationDrawable.stop();
                            voiceImg.setBackgroundDrawable(null);
                            voiceImg.setBackgroundResource(R.drawable.voice_normal);
                        }
                    }
                });
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Once the player is ready, toggling is allowed; playback and the icon
                        // animation start together.
                        voicePrepared = true;
                        mp.start();
                        voiceImg.setBackgroundResource(R.drawable.voice);
                        AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg.getBackground();
                        animationDrawable.start();
                    }
                });
                // These are recorded only after setDataSource succeeds. An IOException clears them
                // along with the player.
                nowVoice = voiceUrl;
                nowVoiceImg = voiceImg;
            } catch (IOException e) {
                e.printStackTrace();
                voicePlayer.release();
                voicePlayer = null;
                nowVoice = "";
                nowVoiceImg = null;
                // Because nowVoice is now empty, the next tap on any icon starts from scratch.
                FendedexAppToast.toast("语音播放失败");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a clip that is playing or still preparing is released and its state cleared. A
        // paused clip keeps its player and state, so tapping it again resumes it.
        if (voicePlayer != null && (voicePlayer.isPlaying() || !voicePrepared)) {
            voicePlayer.release();
            // nowVoiceImg is null-checked before use, and the icon is reset only when its
            // background is the animation.
            if (nowVoiceImg != null && nowVoiceImg.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) nowVoiceImg.getBackground();
                animationDrawable.stop();
                nowVoiceImg.setBackgroundDrawable(null);
                nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
            }
            voicePlayer = null;
            nowVoiceImg = null;
            nowVoice = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player that is still held, including a paused one that onPause kept, and
        // clears the clip state.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
            nowVoiceImg = null;
            nowVoice = "";
        }
    }

    @Override
    public void setData(HomePageModel data) {
        // Row 1 holds the game list. bindData makes sure both rows exist, so data arriving before
        // setUser still has a row to go into. Like the other setters, this needs the adapter from
        // onCreateView.
        bindData();
        HomeMeZiliaoData meZiliaoData = list.get(1);
        meZiliaoData.setGameList(data.getGameConfigs());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUser(User user) {
        bindData();
        // The user's fields go into header row 0. The order count for the same row comes
        // separately from setSeller, so each setter writes only its own fields.
        HomeMeZiliaoData meZiliaoData = list.get(0);

        meZiliaoData.setEntryType(user.getEntryType());
        meZiliaoData.setHeadIco(user.getHeadIco());
        meZiliaoData.setNickName(user.getNickName());
        meZiliaoData.setDescription(user.getDescription());
        meZiliaoData.setVoice(user.getVoice());
        meZiliaoData.setVoiceLength(user.getVoiceLength());
        meZiliaoData.setLabel(user.getLabel());
        meZiliaoData.setVoiceLabel(user.getVoiceLabel());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSeller(SellerInfo sellerInfo) {
        // Writes only the order count into header row 0, leaving the fields set by setUser in
        // place.
        bindData();
        HomeMeZiliaoData meZiliaoData = list.get(0);
        meZiliaoData.setOrderCount(sellerInfo.getOrderCount());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final void loadData() {

    }

    private void bindData() {
        // Both rows are created together, header first, so indices 0 and 1 are valid after any
        // call; once the list is filled, later calls do nothing.
        if (list.size() == 0) {
            HomeMeZiliaoData meZiliaoData = new HomeMeZiliaoData();
            meZiliaoData.setViewType(1);
            list.add(meZiliaoData);

            HomeMeZiliaoData itemData = new HomeMeZiliaoData();
            itemData.setViewType(2);
            list.add(itemData);
        }
    }
}
