/*
 * Binds game rows, each showing a game info view and two optional badges. One badge follows the
 * game's on/off flag and the other its authentication flag. The divider is hidden on the row whose
 * position equals the last index counted when the adapter was built.
 */
package cn.fendedex.peiwan.widget.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.widget.GameInfoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GamePageAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    private Activity activity;

    /**
     * Last index as of construction (for example 4 games gives 3), so only that row drops its
     * divider.
     */
    private int size;

    public GamePageAdapter(Activity activity , List<Game> datas) {
        super(R.layout.item_game_page, datas);
        this.activity = activity;
        this.size = datas.size()-1;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Game game) {
        GameInfoView gameInfoView = holder.getView(R.id.gameInfoView);
        // The third argument passed to the info view is null here.
        gameInfoView.setData(activity,game,null);
        TextView tvKaiqi = holder.getView(R.id.tvKaiqi);
        TextView tvRenzheng = holder.getView(R.id.tvRenzheng);
        View viewLine = holder.getView(R.id.viewLine);
        // Both visibilities are set in each branch, because a recycled row keeps whatever state
        // its previous game left.
        if (game.isOnOff()) {
            tvKaiqi.setVisibility(View.VISIBLE);
        } else {
            tvKaiqi.setVisibility(View.GONE);
        }
        if (game.isAuthentication()) {
            tvRenzheng.setVisibility(View.VISIBLE);
        } else {
            tvRenzheng.setVisibility(View.GONE);
        }
        if (holder.getAdapterPosition() == size) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
