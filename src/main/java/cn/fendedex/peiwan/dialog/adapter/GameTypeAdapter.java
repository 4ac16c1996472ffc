/*
 * Renders GameType entries into item_game_type rows, putting each entry's name into the
 * txt_content text view. BaseQuickAdapter holds the list and calls convert for each row; the
 * context passed in is only stored.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.model.GameType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameTypeAdapter extends BaseQuickAdapter<GameType, BaseViewHolder> {

    private Context context;

    public GameTypeAdapter(List<GameType> data, Context context){
        super(R.layout.item_game_type, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameType item) {

        TextView txtContent = (TextView) helper.getView(R.id.txt_content);
        txtContent.setText(item.getName());
    }
}
