/*
 * Binds each Game into an item_dialog_game row for the game picker: the icon URI goes to a Fresco
 * SimpleDraweeView, which loads the image, and the name goes to a TextView.
 */
package cn.fendedex.peiwan.activity.user.dialog.adapter;

import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DialogGameAdapter extends BaseQuickAdapter<Game,BaseViewHolder> {


    public DialogGameAdapter(List<Game> data) {
        super(R.layout.item_dialog_game, data);
    }

    /**
     * Runs for each row being bound; both views are looked up through the holder, so the row
     * layout must contain both ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, Game item) {

        SimpleDraweeView imgIcon = helper.getView(R.id.img_game_icon);
        TextView txtName = helper.getView(R.id.txt_game_name);
        imgIcon.setImageURI(item.getIco());
        txtName.setText(item.getName());

    }


}
