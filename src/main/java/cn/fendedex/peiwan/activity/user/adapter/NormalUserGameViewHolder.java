/*
 * Shows one cell of the user's ordinary game list in one of two forms, chosen by whether the
 * DataItem carries a Game. With a game it shows the icon and, in editing mode, a delete button
 * that asks the server to remove the game and then passes the id to IOnRemoveGameListener. Without
 * one it shows an add icon that opens GamesDialog with the check listener so a game can be picked.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.user.GamesDialog;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 管理用户普通账号信息
 *
 */
public class NormalUserGameViewHolder extends MyRecyclerViewHolder {

    private ImageView img_delete;
    private SimpleDraweeView img_icon;
    BaseActivity activity;
    IOnRemoveGameListener removeListener;
    ConfigGamesViewHolder.IOnCheckGameListener checkListener;

    public NormalUserGameViewHolder(View itemView, BaseActivity activity, IOnRemoveGameListener removeListener,
                                    ConfigGamesViewHolder.IOnCheckGameListener checkListener) {
        super(itemView);
        this.activity = activity;
        img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        img_icon = (SimpleDraweeView) itemView.findViewById(R.id.img_icon);
        this.removeListener = removeListener;
        this.checkListener = checkListener;
    }

    public void bindViewHolder(final DataItem item){
        // A null data object marks the add slot rather than a missing game.
        Game data = (Game) item.getData();
        if(data != null){
            // Clears an add-slot click handler that this recycled view may still carry.
            img_icon.setOnClickListener(null);
            // Final copy for use inside the anonymous listeners below.
            final Game fData = (Game) item.getData();
            img_icon.setImageURI(fData.getIco());
            if(item.isEditing()){
                img_delete.setVisibility(View.VISIBLE);
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IdParam param = new IdParam();
                        param.setId(fData.getId());
                        // The callback runs when the UserGameConfigNormalDel request, sent with
                        // the game id, finishes. Only on success is the id reported for local
                        // removal; on failure the exception message is shown as a toast.
                        new PeiwanHttpService(new OnTaskResultListener() {
                            @Override
                            public void onProcessData(int apiId, Object result, Object... params) throws Exception {
                                removeListener.onRemoveGame(fData.getId());
                            }

                            @Override
                            public void onException(int apiId, Exception e, Object... params) {
                                FendedexAppToast.toast(e.getMessage());
                            }
                        }).startPeiwanHead("UserGameConfigNormalDel", param, String.class);
                    }
                });
            }else{
                // INVISIBLE rather than GONE keeps the delete button's space, so the cell layout
                // stays the same in both modes.
                img_delete.setVisibility(View.INVISIBLE);
            }
        }else{
            img_delete.setVisibility(View.INVISIBLE);
            img_icon.setImageResource(R.drawable.add_icon2);
            img_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GamesDialog(activity, checkListener, false, null).show();
                }
            });
        }
    }

    /**
     * Receives the id of a game the server has just removed.
     */
    public interface IOnRemoveGameListener{
        void onRemoveGame(long gameId);
    }
}
