/*
 * Draws one row of a user's game section from HomeData, chosen by view type: 3 is the section
 * title, 4 is one game entry, and any other type shows the empty-state text. A single layout holds
 * all three parts, and every branch sets the title, content and empty views so a recycled holder
 * shows only the current part. Game rows mark whether the game is switched on and authenticated,
 * and the last game row gets the bottom background without a divider.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.HomeData;
import cn.fendedex.peiwan.widget.GameInfoView;

public class ViewPageGame extends MyHomeOtherViewHolder{

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;
    @Bind(R.id.gameInfoView)
    GameInfoView gameInfoView;
    @Bind(R.id.tvKaiqi)
    TextView tvKaiqi;
    @Bind(R.id.tvRenzheng)
    TextView tvRenzheng;
    @Bind(R.id.viewLine)
    View viewLine;

    private View itemView;
    private Activity activity;

    public ViewPageGame(Activity activity, View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(HomeData data) {
        int viewType = data.getViewType();

        // Title row: the top background is applied and only the title is visible; the payload is
        // not read.
        if (viewType == 3) {
            itemView.setBackgroundResource(R.drawable.back_head_head);
            tvTitle.setVisibility(View.VISIBLE);

            layoutContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
        } else if (viewType == 4) {
            // Game row: the payload must be a Game, otherwise the cast throws.
            final Game game = (Game) data.getData();

            tvTitle.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);

            // GameInfoView draws the game details; the third argument is passed as null.
            gameInfoView.setData(activity,game,null);

            // Both badges are set explicitly in each direction, so a recycled row never keeps a
            // badge from another game.
            if( game.isOnOff()){
                tvKaiqi.setVisibility(View.VISIBLE);
            }
            else{
                tvKaiqi.setVisibility(View.GONE);
            }

            if( game.isAuthentication()){
                tvRenzheng.setVisibility(View.VISIBLE);
            }
            else{
                tvRenzheng.setVisibility(View.GONE);
            }

            // The last game row closes the section with the bottom background and no divider; the
            // other rows get a flat colour fill and a visible divider.
            if(data.isLastOne())
            {
                viewLine.setVisibility(View.GONE);
                itemView.setBackgroundResource(R.drawable.back_head_bottom);
            }else
            {
                viewLine.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.color.color_ffffff);
            }

        } else {
            // Fallback for any other view type: only the empty-state text shows, on the bottom
            // background.
            itemView.setBackgroundResource(R.drawable.back_head_bottom);
            tvTitle.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }
}
