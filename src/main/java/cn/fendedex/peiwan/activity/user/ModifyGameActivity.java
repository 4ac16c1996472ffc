/*
 * Shows the game list for one player uid, lets the user switch each game on or off, and opens
 * EditGameActivity to add a game. openActivity passes the uid as an intent extra. onResume fetches
 * the list through PeiwanHttpService, and this activity, as listener, refills datas in
 * onProcessData or onException. Toggle requests use their own anonymous listener, so their results
 * never reach the list-refresh path.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.adapter.ModifyGameRecyclerAdapter;
import cn.fendedex.peiwan.activity.user.adapter.ModifyGameViewHolder;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.ListGame;
import cn.fendedex.peiwan.http.vo.param.GameOffParam;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class ModifyGameActivity extends BaseActivity implements ModifyGameViewHolder.ModifyGameViewHolderClickListener,OnTaskResultListener{
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyView)
    EmptyView emptyView;
    @Bind(R.id.tvSure)
    TextView tvSure;

    ModifyGameRecyclerAdapter adapter;

    private List<Game> datas = new ArrayList<>();

    private int uid = 0;//陪玩师的uid

    public static void openActivity(Context context,int uid){
        Intent intent = new Intent(context,ModifyGameActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_game);
        ButterKnife.bind(this);
        // Falls back to 0 when the caller gave no "uid" extra, and that value is then sent as the
        // id in getData.
        uid = getIntent().getIntExtra("uid",0);
        initView();
    }

    private void initView() {
        tvSure.setText("添加游戏");
        // datas is handed over once here and afterwards only cleared and refilled in place, never
        // reassigned.
        adapter = new ModifyGameRecyclerAdapter(datas,this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the screen comes back to the front, for
        // instance after returning from EditGameActivity.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData(){
        showLoading();
        IdParam idParam = new IdParam();
        idParam.setId(uid);
        new PeiwanHttpService(this).startPeiwanHead("UserGameConfigGet",idParam,ListGame.class);
    }

    @OnClick({R.id.tvSure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvSure://添加游戏

                EditGameActivity.openActiivty(this,true,null);
                break;
        }
    }

    @Override
    public void onProcessData(int action, Object result, Object... parames) {
        destroyLoading();
        // Clearing first means a result that is not a ListGame, or an empty one, leaves the list
        // empty so the empty view is shown.
        datas.clear();
        if(result instanceof ListGame){
            if(((ListGame) result).size()>0){
                datas.addAll((ListGame)result);
            }
        }
        emptyView.notifyDataSetChanged(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onException(int action, Exception exception, Object... parames) {
        destroyLoading();
        // On failure datas keeps its previous contents, and the empty view is updated from
        // whatever it still holds.
        emptyView.notifyDataSetChanged(datas);
        FendedexAppToast.toast(exception.getMessage());
    }

    @Override
    public void clickJiedan(final Game game) {
        if(game!=null){
            showLoading();
            GameOffParam param = new GameOffParam();
            param.gameId = game.getId();
            // The request asks for the opposite of the current state; a game whose onOff is true
            // is sent with onOff false.
            param.onOff = !game.isOnOff();
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int action, Object result, Object... parames) throws Exception {
                    destroyLoading();
                    // The local flag is flipped only after the server accepted the change, so
                    // after an error the row keeps showing its old state.
                    game.setOnOff(!game.isOnOff());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onException(int action, Exception exception, Object... parames) {
                    destroyLoading();
                    FendedexAppToast.toast(exception.getMessage());
                }
            }).startPeiwanHead("UserGameConfigOnOff",param,String.class);
        }
    }
}
