/*
 * Shows one game row with its certification and order-taking state. The constructor stores the
 * activity and listener and binds the three views by id, then bindViewHolder fills them from a
 * Game and sets the click actions. Tapping the game info opens EditGameActivity for that game.
 * Tapping the certification label opens ServiceActivity only while the game is uncertified, and
 * tapping the order-taking label is handed to the ModifyGameViewHolderClickListener.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.activity.user.EditGameActivity;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.widget.GameInfoView;

public class ModifyGameViewHolder extends RecyclerView.ViewHolder {

	BaseActivity activity;
	ModifyGameViewHolderClickListener clickListener;

	@Bind(R.id.GameInfoView)
	GameInfoView gameInfoView;
	@Bind(R.id.tvJiedan)
	TextView tvJiedan;
	@Bind(R.id.tvRenzheng)
	TextView tvRenzheng;

	public ModifyGameViewHolder(View itemView, BaseActivity activity,
			ModifyGameViewHolderClickListener listener) {
		super(itemView);
		this.activity = activity;
		this.clickListener = listener;

		// Fills the @Bind fields, which bindViewHolder dereferences, so this has to run before any
		// bind.
		ButterKnife.bind(this, itemView);
	}

	public void bindViewHolder(final Game game) {
		// A null game leaves the views as they were, including text and listeners from an earlier
		// bind of this recycled holder.
		if (game != null) {
			gameInfoView.setData(activity, game, new GameInfoView.OnitemClickLister() {
				@Override
				public void onItemClick(Game game) {
					EditGameActivity.openActiivty(activity, false, game);
				}
			});
			if (game.isAuthentication()) {
				tvRenzheng.setText("已认证");
				tvRenzheng.setSelected(true);
			} else {
				tvRenzheng.setText("请求认证");
				tvRenzheng.setSelected(false);
			}

			// The label offers the opposite action: a game that is open for orders shows the close
			// text and is drawn selected.
			if (game.isOnOff()) {
				tvJiedan.setText("关闭接单");
				tvJiedan.setSelected(true);
			} else {
				tvJiedan.setText("开启接单");
				tvJiedan.setSelected(false);
			}

			tvRenzheng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!game.isAuthentication()) {
						ServiceActivity.openActiivty(activity, 1);
					}
				}
			});

			tvJiedan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener may be null, in which case the tap does nothing.
					if (clickListener != null) {
						clickListener.clickJiedan(game);
					}
				}
			});
		}
	}

	public interface ModifyGameViewHolderClickListener {
		void clickJiedan(Game game);
	}
}
