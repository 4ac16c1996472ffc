/*
 * RecyclerView adapter for the game menu grid. Each row shows an icon and a name from a GameMenu.
 * A tap first reports the entry to the listener and then dismisses the owning popup, if one was
 * set through setPopwindGameMenu. Position 0 is treated as the "all games" entry and always gets a
 * bundled icon.
 */
package cn.fendedex.peiwan.activity.home.pop.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.home.pop.PopwindGameMenu;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GameMenuAdapter extends RecyclerView.Adapter<GameMenuAdapter.ViewHolder> {
    private List<GameMenu> datas;
    private LayoutInflater mInflater;
    PopwindGameMenu popwindGameMenu;
    /**
     * Optional; without it a tap still reaches the listener, but the popup stays open.
     */
    public void setPopwindGameMenu(PopwindGameMenu popwindGameMenu){
        this.popwindGameMenu = popwindGameMenu;
    }
    GameMenuAdapterListener gameMenuAdapterListener;

    public GameMenuAdapter(Activity activity, List<GameMenu> datas, GameMenuAdapterListener gameMenuAdapterListener) {
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
        this.gameMenuAdapterListener = gameMenuAdapterListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_game_menu, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameMenu bean = datas.get(position);
        // 设置view
        if (position == 0) {
            // 本地资源图标
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.game_menu_all)).build();
            holder.ivGameIcon.setImageURI(String.valueOf(uri));
        } else {
            holder.ivGameIcon.setImageURI(bean.getIco());
        }

        holder.tvGameName.setText(bean.getName());

        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured as final at bind time, so the listener gets the entry shown
                // in this row.
                if(gameMenuAdapterListener!=null){
                    gameMenuAdapterListener.onItmeClick(bean);
                }
                if(popwindGameMenu!=null){
                    popwindGameMenu.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface GameMenuAdapterListener{
        void onItmeClick(GameMenu bean);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivGameIcon)
        SimpleDraweeView ivGameIcon;
        @Bind(R.id.tvGameName)
        TextView tvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
