/*
 * Row for one game in the choice dialog: binding casts the item's data to Game, shows its icon and
 * name, and makes a click report that Game to the listener and then cancel the dialog if it is
 * open.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.Game;

import com.facebook.drawee.view.SimpleDraweeView;

public class ConfigGamesViewHolder extends MyRecyclerViewHolder{
    private View view;
    private SimpleDraweeView img_game_icon;
    private TextView txt_game_name;

    IOnCheckGameListener listener;
    Dialog dialog;

    public ConfigGamesViewHolder(View view, IOnCheckGameListener listener, Dialog dialog) {
        super(view);
        this.view = view;
        img_game_icon = (SimpleDraweeView) view.findViewById(R.id.img_game_icon);
        txt_game_name = (TextView) view.findViewById(R.id.txt_game_name);
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void bindViewHolder(DataItem dataItem) {
        // The DataItem must carry a Game; this final local is what the click listener captures, so
        // a recycled row reports the game it was last bound to.
        final Game data = (Game) dataItem.getData();
        img_game_icon.setImageURI(data.getIco());
        txt_game_name.setText(data.getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.checkGame(data);

                // A null or already dismissed dialog is left alone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
    }

    public interface IOnCheckGameListener {
        void checkGame(Game game);
    }
}
