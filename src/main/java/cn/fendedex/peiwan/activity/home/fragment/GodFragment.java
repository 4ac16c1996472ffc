/*
 * Shows a lazily loaded, paged two-column grid of GodsModel rows, with an optional full-width ad
 * banner row at index 0 and a placeholder row when nothing loads. The root view is built once and
 * reused. initView wires the grid, adapter, spacing and pull-to-refresh, and then getAd and
 * getData fire requests whose callbacks edit the shared datas list and page counter before
 * refreshing the adapter. setAdData keeps the banner row in step with adPics whichever response
 * arrives first. Voice clips tapped in rows play through one MediaPlayer, which is toggled,
 * swapped for each new clip, released on pause while active and released on destroy.
 */
package cn.fendedex.peiwan.activity.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.GodRecyclerAdapter;
import cn.fendedex.peiwan.activity.home.adapter.GodsDevider2;
import cn.fendedex.peiwan.activity.home.adapter.NvshenViewHolder;
import cn.fendedex.peiwan.fragment.BaseLazyFragment;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.AdList;
import cn.fendedex.peiwan.http.vo.model.GodPageList;
import cn.fendedex.peiwan.http.vo.model.GodsModel;
import cn.fendedex.peiwan.http.vo.param.GetHomeGodsParam;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GodFragment extends BaseLazyFragment implements NvshenViewHolder.IOnVoiceClickListener, OnTaskResultListener {


    private BaseActivity activity;


    GridLayoutManager gridLayoutManager;


    /**
     * Selects which list endpoint getData calls.
     */
    public static final int GODDESS = 0;//陪玩女神
    public static final int GODS = 1;//陪玩大神


    private GodRecyclerAdapter adapter;

    //分页
    int  page=1;
    /**
     * Page size; a response with exactly this many items means more may follow. The page field
     * above is the next 1-based page to request; refresh resets it and only a full page advances
     * it.
     */
    private int pageSize = 10;


    /**
     * Banner images from the last successful ad response, or null when it had none; a failed ad
     * request leaves it unchanged.
     */
    List<String> adPics;

    /**
     * Rows read by both the adapter and the span lookup. It is mutated in place and never
     * reassigned, so the two see the same positions. enterType 0 is the banner and 3 the empty
     * placeholder.
     */
    List<GodsModel> datas=new ArrayList<>();


    private View rootView;


    //指示是否要加载数据
    private boolean needLoadData;

    private int witch=GODDESS;//GODDESS为女神，GODS为大神


    private GodsDevider2 devider;


    private ViewStub viewStub;

    private ProgressBar preProgressBar;

    private RecyclerView recyclerView;

    /**
     * Sent with every list request.
     */
    private  int gameId= 0;//默认0

    protected SmartRefreshLayout refreshLayout;

    /**
     * Arguments go in a Bundle so the system can restore them when it recreates the fragment;
     * onCreateView reads them back.
     */
    public static GodFragment getInstance(boolean needLoadData, int witch, int gameId) {

        GodFragment f = new GodFragment();

        Bundle data = new Bundle();

        data.putBoolean("needLoadData", needLoadData);
        data.putInt("witch", witch);
        data.putInt("gameId", gameId);

        f.setArguments(data);

        return f;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a BaseActivity or this cast throws ClassCastException. The reference
        // serves as context for the layout manager, adapter and divider.
        this.activity = (BaseActivity) activity ;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached across view recreation so the list and its state survive;
        // the else branch reuses it.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_gods_lazy, null);


            viewStub=(ViewStub)rootView.findViewById(R.id.viewStub);
            preProgressBar=(ProgressBar)rootView.findViewById(R.id.preProgressBar);


            // initView runs before the arguments are read because it uses neither witch nor
            // gameId; getData below needs both, so the requests must come after.
            initView() ;

            Bundle data =getArguments();

            if (data != null) {

                needLoadData = data.getBoolean("needLoadData");
                witch=data.getInt("witch");
                gameId=data.getInt("gameId");
            }





            // If the fragment is already visible it loads at once and sets loadOnce; otherwise
            // loading is left to loadData.
            if(getUserVisibleHint()){


                getAd();

                getData();

                loadOnce=true;
            }

            Log.v("tag","onCreateView创建:"+gameId);
        }else{


            // The cached view may still be attached to a previous container, and a view can have
            // only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {

                parent.removeView(rootView);
            }

            Log.v("tag","onCreateView不创建:"+gameId);
        }


        return rootView;

    }



    @Override
    protected final void loadData() {

        getAd();

        getData();
    }


    public  void initView(){

        // A ViewStub can be inflated only once; initView is called only when rootView is first
        // created.
        View view=  viewStub.inflate();

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        gridLayoutManager = new GridLayoutManager(activity, 2);


        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Banner (0), placeholder (3) and unknown types fill both columns, while types 1
                // and 2 take one each. The lookup indexes datas directly, so datas must match what
                // the adapter shows.
                switch (datas.get(position).getEnterType()){
                    case 0://广告
                        return 2;
                    case 1://大神
                        return 1;
                    case 2://大神
                        return 1;
                    case 3://空
                        return 2;
                    default:
                        return 2;

                }
            }
        });


        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new GodRecyclerAdapter(activity, datas,this);

        recyclerView.setAdapter(adapter);



        // setAdData later tells this divider whether a banner row is present.
        devider =new GodsDevider2(activity, Color.TRANSPARENT, DeviceUtils.dipToPx(10));
        recyclerView.addItemDecoration(devider);


        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            /**
             *  说明在垂直方向的偏移量 或 水平方向的偏移量
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);





                // Only logs the first visible position.
                Log.v("tag","onScrolled:"+gridLayoutManager.findFirstVisibleItemPosition());
            }
        };



        recyclerView.addOnScrollListener(onScrollListener);

        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the current page, which onProcessData advanced after the last full
                // page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page makes onProcessData clear datas. Load-more is re-enabled because
                // a short or empty page switches it off.
                page=1;
                refreshLayout.setEnableLoadmore(true);

                getAd();
                getData();

            }
        });


        this.initView=true;
    }


    final void getAd() {

        // Ad and list responses arrive independently. Calling setAdData here adds, updates or
        // drops the banner row even if the list has already loaded.
        new PeiwanHttpService(new OnTaskResultListener() {

                            @Override
                            public void onProcessData(int requestCode, Object responseObject, Object... params) throws Exception {

                                AdList data = (AdList) responseObject;


                                // An empty image list counts as no ads, so the banner row is
                                // removed.
                                if (data != null && data.getAdImages() != null && data.getAdImages().size() > 0) {

                                    adPics = data.getAdImages();


                                } else {

                                    adPics=null;

                                }


                                setAdData();
                                // the banner row may have been added to the list the adapter shows
                                adapter.notifyDataSetChanged();

                            }

                            // On failure adPics keeps its previous value and the list is
                            // untouched.
                            @Override
                            public void onException(int requestCode, Exception e, Object... params) {

                            }

                        }
        ).startPeiwanHead("AdGet", new BaseParam(), AdList.class);
    }


    final void getData()
    {


        GetHomeGodsParam param = new GetHomeGodsParam();
        param.setPage(page);
        param.setPageSize(pageSize);



        param.setGameId(gameId);
        // GODDESS requests HomeList and any other witch requests HomeList2. This fragment receives
        // the result in onProcessData or onException.
        new PeiwanHttpService(this, refreshLayout).startPeiwanHead((witch==GODDESS ? "HomeList" : "HomeList2"), param, GodPageList.class);






    }


    /**
     * One player for the whole list; null when no clip is loaded.
     */
    private MediaPlayer voicePlayer;

    /**
     * False from prepareAsync until onPrepared, so taps on a clip that is still loading are
     * ignored.
     */
    private boolean voicePrepared;

    /**
     * A tap matches the loaded clip only if both the URL and this ImageView match. The same URL in
     * a rebound row therefore counts as a new clip.
     */
    private ImageView nowVoiceImg;

    private String nowVoice="";

    @Override
    public void onVoiceClick(String voiceUrl, ImageView voice, TextView length) {
        if(nowVoice.equals(voiceUrl) && nowVoiceImg==voice){
            if(!voicePrepared){
                return;
            }
            // After completion the player stays prepared, and start() plays the clip again from
            // the beginning.
            if(!voicePlayer.isPlaying()) {
                voicePlayer.start();
                voice.setBackgroundResource(R.drawable.voice);
                ((AnimationDrawable) voice.getBackground()).start();
            }
            else{
                voicePlayer.pause();
                if(voice.getBackground() instanceof AnimationDrawable){
                    ((AnimationDrawable) voice.getBackground()).stop();
                    voice.setBackgroundDrawable(null);
                    voice.setBackgroundResource(R.drawable.voice_normal);
                }
            }
        }else{
            // Switching clips stops the old one, restores its icon and releases the player, so a
            // new player is created below.
            if(!nowVoice.equals("") && nowVoiceImg!=null){
                //停止播放
                if(voicePlayer!=null) {
                    voicePlayer.stop();
                    if(nowVoiceImg.getBackground() instanceof AnimationDrawable){
                        ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                        nowVoiceImg.setBackgroundDrawable(null);
                        nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                    }
                    voicePlayer.release();
                    voicePlayer=null;
                }
            }


            try {

                // Listeners are attached only to a new player, and each different clip gets a new
                // player, so the captured voice view is this clip's own icon.
                if(voicePlayer==null){
                    voicePlayer =new MediaPlayer();

                    voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if(voice.getBackground() instanceof AnimationDrawable){
                                ((AnimationDrawable) voice.getBackground()).stop();
                                voice.setBackgroundDrawable(null);
                                voice.setBackgroundResource(R.drawable.voice_normal);
                            }
                        }
                    });
//给MediaPlayer设置异步准备完毕监听
                    voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            //调用MediaPlayer的start方法开始播放
                            voicePrepared=true;
                            mp.start();
                            voice.setBackgroundResource(R.drawable.voice);
                            ((AnimationDrawable) voice.getBackground()).start();
                        }
                    });

                }

                // Cleared before preparing so the toggle branch ignores taps until onPrepared.
                // nowVoice and nowVoiceImg are updated only if setDataSource does not throw.
                voicePrepared=false;
                voicePlayer.setDataSource(voiceUrl);
                voicePlayer.prepareAsync();
                nowVoice=voiceUrl;
                nowVoiceImg=voice;
            } catch (IOException e){
                e.printStackTrace();
            }

        }


    }


    @Override
    public void onPause() {
        super.onPause();

        // Only a playing or still-preparing clip is released and cleared. A paused player is kept
        // with nowVoice, so tapping that clip again resumes it; onDestroy releases it.
        if(voicePlayer!=null){

            if(voicePlayer.isPlaying() || !voicePrepared) {

                if(nowVoiceImg!=null && nowVoiceImg.getBackground() instanceof AnimationDrawable){
                    ((AnimationDrawable) nowVoiceImg.getBackground()).stop();
                    nowVoiceImg.setBackgroundDrawable(null);
                    nowVoiceImg.setBackgroundResource(R.drawable.voice_normal);
                }

                voicePlayer.release();
                voicePlayer=null;
                nowVoiceImg=null;
               nowVoice="";
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player on destroy, which also covers a paused clip that onPause kept.
        if(voicePlayer!=null){
            voicePlayer.release();
            voicePlayer=null;
        }
    }



    @Override
    public void onProcessData(int requestCode, Object responseObject, Object... params) throws Exception {
        // Hides the first-load spinner on any list result.
        preProgressBar.setVisibility(View.GONE);//预加载的progressbar


        // A first page replaces the list: datas is cleared, then setAdData reinserts the banner
        // row at index 0 ahead of the new items.
        if (page == 1) {
            datas.clear();

            //数据处理

            setAdData();

        }


        GodPageList data = (GodPageList) responseObject;

        // Example with pageSize 10: a page of 10 advances page, so the next load-more asks for the
        // following page. A page of 7 keeps page and switches load-more off.
        if(data!=null && data.getList()!=null && data.getList().size()>0){
            //有数据

            if (data.getList().size() == pageSize) {
                page++;
            } else {

                //表示没有更多了，禁用加载更多
                refreshLayout.setEnableLoadmore(false);
            }
            datas.addAll(data.getList());
        }else{
            //空布局
            if(page==1) {

                refreshLayout.setEnableLoadmore(false);//已经没数据，取消加载更多

                GodsModel empty = new GodsModel();
                empty.setEnterType(3);

                datas.add(empty);
            }else{
                refreshLayout.setEnableLoadmore(false);//已经没数据，取消加载更多
            }
        }

        adapter.notifyDataSetChanged();

    }


    @Override
    public void onException(int requestCode, Exception e, Object... params) {

        preProgressBar.setVisibility(View.GONE);//预加载的progressbar

        FendedexAppToast.toast(e.getMessage());

        // A first-page failure leaves only the placeholder. setAdData is not called here, so any
        // banner row is cleared with the rest until getAd succeeds again.
        if (page == 1) {
            datas.clear();



            refreshLayout.setEnableLoadmore(false);//已经没数据，取消加载更多

            GodsModel empty = new GodsModel();
            empty.setEnterType(3);

            datas.add(empty);


        }

        adapter.notifyDataSetChanged();
        }

    /**
     * Keeps at most one banner row, at index 0. It updates that row in place if present and
     * otherwise inserts one; with no images it removes it. It also updates the divider's banner
     * flag and the grid's top padding: none with a banner, 15dp without.
     */
    final void setAdData(){
        //数据处理

        if(adPics!=null && adPics.size()>0){//广告一张或多张

            if(datas.size()==0){

                GodsModel god = new GodsModel();
                god.setEnterType(0);

                god.setGamePics(adPics);//广告图

                datas.add(god);

            }else{

                // Reusing the existing row avoids a second banner when both getAd and a first-page
                // result call this.
                if(datas.get(0).getEnterType()==0){
                    datas.get(0).setGamePics(adPics);
                }else {
                    GodsModel god = new GodsModel();
                    god.setEnterType(0);

                    god.setGamePics(adPics);//广告图

                    datas.add(0, god);

                }
            }


            devider.setHasBanner(true);

            recyclerView.setPadding(0,0,0,0);

        }else{
            //没广告
            if(datas.size()>0 && datas.get(0).getEnterType()==0){
                datas.remove(0);
            }
            devider.setHasBanner(false);

            recyclerView.setPadding(0,DeviceUtils.dp2px(15.0F,getContext()),0,0);

        }

    }
}
