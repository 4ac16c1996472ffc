/*
 * Shows a list of plain strings, one per item_select_game_level row, by setting each string as the
 * tvGameLevel text in convert.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.widget.TextView;

import cn.fendedex.peiwan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameLevelAdapter(List<String> list) {
        super(R.layout.item_select_game_level, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView)helper.getView(R.id.tvGameLevel)).setText(item);
    }
}
