/*
 * List adapter that fills item_fan rows from Fans objects with a head icon, nickname and up to two
 * game names, and wires a chat button. A click on tvChat calls RongyunUtils.openPrivateChat with
 * the stored context, the fan's uid as text and the nickname. The base adapter drives the
 * Object-typed convert; the private Fans-typed convert repeats the same steps.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.fans.Fans;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FanAdapter extends BaseQuickAdapter {
    /**
     * Held for the chat click, which needs a Context to open the conversation.
     */
    Context context;

    public FanAdapter(Context context,List<Fans> data) {
        // Every row uses the item_fan layout.
        super(R.layout.item_fan, data);
        this.context = context;
    }

    @Override
    protected final void convert(BaseViewHolder helper, final Object o) {
        // Items must be Fans objects; another type fails this cast.
        final Fans item = (Fans) o;

        final SimpleDraweeView ivHead = (SimpleDraweeView) helper.getView(R.id.ivHead);
        final TextView tvChat = (TextView) helper.getView(R.id.tvChat);
        final TextView tvName = (TextView) helper.getView(R.id.tvName);
        final TextView tvGame1 = (TextView) helper.getView(R.id.tvGame1);
        final TextView tvGame2 = (TextView) helper.getView(R.id.tvGame2);

        ivHead.setImageURI(item.getHeadIco());
        tvName.setText(item.getNickName());
        List<String> gameLst = item.getGameNames();
        // Zero names hide both labels, one name shows only tvGame1, and two or more show the first
        // two, so [X] leaves tvGame2 hidden. Setting visibility in each branch keeps a recycled
        // row from showing the previous row's labels.
        if (gameLst == null || gameLst.size() == 0) {
            tvGame1.setVisibility(View.GONE);
            tvGame2.setVisibility(View.GONE);
        } else {
            if (gameLst.size() >= 2) {
                tvGame1.setText(gameLst.get(0));
                tvGame2.setText(gameLst.get(1));
                tvGame1.setVisibility(View.VISIBLE);
                tvGame2.setVisibility(View.VISIBLE);
            } else {
                tvGame1.setText(gameLst.get(0));
                tvGame1.setVisibility(View.VISIBLE);
                tvGame2.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, so the click always uses the item this row
        // currently shows.
        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uid is passed as text, so uid 42 is sent as "42".
                RongyunUtils.openPrivateChat(context, ""+item.getUid(), item.getNickName());
            }
        });
    }

    /**
     * Same filling and chat wiring as the overriding convert, typed to Fans.
     */
    private void convert(BaseViewHolder helper, final Fans item) {

        final SimpleDraweeView ivHead = (SimpleDraweeView) helper.getView(R.id.ivHead);
        final TextView tvChat = (TextView) helper.getView(R.id.tvChat);
        final TextView tvName = (TextView) helper.getView(R.id.tvName);
        final TextView tvGame1 = (TextView) helper.getView(R.id.tvGame1);
        final TextView tvGame2 = (TextView) helper.getView(R.id.tvGame2);

        ivHead.setImageURI(item.getHeadIco());
        tvName.setText(item.getNickName());
        List<String> gameLst = item.getGameNames();
        if (gameLst == null || gameLst.size() == 0) {
            tvGame1.setVisibility(View.GONE);
            tvGame2.setVisibility(View.GONE);
        } else {
            if (gameLst.size() >= 2) {
                tvGame1.setText(gameLst.get(0));
                tvGame2.setText(gameLst.get(1));
                tvGame1.setVisibility(View.VISIBLE);
                tvGame2.setVisibility(View.VISIBLE);
            } else {
                tvGame1.setText(gameLst.get(0));
                tvGame1.setVisibility(View.VISIBLE);
                tvGame2.setVisibility(View.GONE);
            }
        }

        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongyunUtils.openPrivateChat(context, ""+item.getUid(), item.getNickName());
            }
        });
    }
}
