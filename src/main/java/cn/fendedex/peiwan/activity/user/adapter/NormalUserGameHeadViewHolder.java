/*
 * Shows the edit/done toggle over the user's game list. bindViewHolder sets the label from the
 * item's editing flag, and each tap flips that flag, stores it on the item, relabels, and reports
 * the new state to the listener.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

/**
 * 控制游戏编辑按钮
 */
public class NormalUserGameHeadViewHolder extends MyRecyclerViewHolder {

	TextView modifyText;
	IOnModifyMyGamesButtonListener listener;
	private BaseActivity activity;

	public NormalUserGameHeadViewHolder(View view ,BaseActivity activity, IOnModifyMyGamesButtonListener listener) {
		super(view);
		modifyText = (TextView) view.findViewById(R.id.txt_modify);
		this.listener = listener;
	}

	public void bindViewHolder(final DataItem item){
		// The view's tag holds the current state as a Boolean, and the click handler toggles from
		// that tag.
		modifyText.setTag(item.isEditing());
		if(item.isEditing()){
			modifyText.setText("完成");
		}else{
			modifyText.setText("编辑");
		}

		modifyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean editing = !(((Boolean) modifyText.getTag()).booleanValue());
				modifyText.setTag(editing);
				// Writing back to the item keeps the state when the row is rebound.
				item.setEditing(editing);
				if(editing){
					modifyText.setText("完成");
				}else{
					modifyText.setText("编辑");
				}
				listener.onModify(editing);
			}
		});
	}


	public interface IOnModifyMyGamesButtonListener{
		void onModify(boolean isEditing);
	}
}
