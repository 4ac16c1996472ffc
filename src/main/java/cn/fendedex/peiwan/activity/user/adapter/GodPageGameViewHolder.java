/*
 * Row showing one Game through a GameInfoView, with a divider line under every row but the last.
 * The constructor binds the two annotated fields through ButterKnife, so they are set before
 * bindViewHolder runs.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.widget.GameInfoView;

public class GodPageGameViewHolder extends MyRecyclerViewHolder {

    @Bind(R.id.GameInfoView)
    GameInfoView gameInfoView;
    @Bind(R.id.viLine)
    View viLine;

    private boolean isMine;
    private Activity activity;

    public GodPageGameViewHolder(View view, Activity activity, boolean b) {
        super(view);
        this.activity = activity;

        // Fills gameInfoView and viLine; must run before any bind.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindViewHolder(DataItem dataItem) {
        final Game data = (Game) dataItem.getData();
        // Null data leaves the row exactly as it was.
        if (data != null) {
            gameInfoView.setData(activity, data, null);
            // setVisiableIvGo(View.GONE) is applied on every bind, so this row never shows that
            // element.
            gameInfoView.setVisiableIvGo(View.GONE);

            // isLast hides the divider after the final game; other rows show it again, which
            // matters when rows are recycled.
            if (dataItem.isLast()) {
                viLine.setVisibility(View.GONE);
            } else {
                viLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
