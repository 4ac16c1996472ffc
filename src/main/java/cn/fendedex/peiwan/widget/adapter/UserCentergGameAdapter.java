/*
 * Binds a user's game tiles, where a game with id 0 is shown as an "add game" tile. Other tiles
 * load their icon from a URI and show the name. They also show a delete icon while edit mode is
 * on. A tap on that icon reports the game to the registered listener, if one is set.
 */
package cn.fendedex.peiwan.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UserCentergGameAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    //　编辑游戏
    private boolean editGame;

    public UserCentergGameAdapter(List<Game> datas) {
        super(R.layout.item_user_game, datas);
    }

    public void setEditGame(boolean editGame) {
        this.editGame = editGame;
    }

    /**
     * May stay null; then tapping delete does nothing.
     */
    OndelGameListener listener;

    @Override
    protected void convert(final BaseViewHolder holder, final Game game) {
        SimpleDraweeView ivGame = holder.getView(R.id.ivGame);
        TextView tvName = holder.getView(R.id.tvName);
        ImageView ivDel = holder.getView(R.id.ivDel);
        // Id 0 marks the add tile; its delete icon is always hidden whatever the edit mode.
        if (game.getId() == 0) {
            ivGame.setImageResource(R.drawable.add_icon2);
            tvName.setText("添加游戏");
            ivDel.setVisibility(View.GONE);
        } else {
            ivGame.setImageURI(game.getIco());
            tvName.setText(game.getName());
            if (editGame) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
        }
        // The click handler is set on every bind, so a recycled row reports the game it currently
        // shows and not the one it held before.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteGameClick(game);
                }
            }
        });
    }

    public void setListener(OndelGameListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on a tile's delete icon, which receives the game of that tile.
     */
    public interface OndelGameListener{
        void deleteGameClick(Game game);
    }
}
