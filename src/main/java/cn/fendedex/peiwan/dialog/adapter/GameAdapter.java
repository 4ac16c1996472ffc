/*
 * Fills each item_select_game row with one Game: the icon address goes to the image view and the
 * name to the text view. BaseQuickAdapter holds the list and calls convert for each row it binds.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    public GameAdapter(List<Game> list) {
        super(R.layout.item_select_game, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game item) {
        ((SimpleDraweeView)helper.getView(R.id.ivGameIcon)).setImageURI(item.getIco());
        ((TextView)helper.getView(R.id.tvGameName)).setText(item.getName());
    }
}
