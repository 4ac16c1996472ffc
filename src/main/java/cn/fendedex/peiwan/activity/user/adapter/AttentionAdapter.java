/*
 * List adapter that fills item_attention rows from Attention objects with a head icon, the
 * nickname and up to two game names. The base adapter calls the Object-typed convert for each row,
 * which casts the item and hides any game label that has no name to show. The static convert
 * taking an Attention does the same work on a given holder.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.fans.Attention;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter {

    public AttentionAdapter(List data) {
        // Every row uses the item_attention layout.
        super(R.layout.item_attention, data);
    }

    @Override
    protected final void convert(final BaseViewHolder helper, final Object o) {
        // Items must be Attention objects; any other type fails this cast.
        final Attention item = (Attention) o;

        final SimpleDraweeView ivHead = (SimpleDraweeView) helper.getView(R.id.ivHead);
        final TextView tvName = (TextView) helper.getView(R.id.tvName);
        final TextView tvGame1 = (TextView) helper.getView(R.id.tvGame1);
        final TextView tvGame2 = (TextView) helper.getView(R.id.tvGame2);

        ivHead.setImageURI(item.getHeadIco());
        tvName.setText(item.getNickName());
        List<String> gameLst = item.getGameNames();
        // Labels follow the list length: none hides both, one fills tvGame1 and hides tvGame2, two
        // or more show the first two names and drop the rest, so [A, B, C] shows A and B.
        // Visibility is set in every branch because a recycled row may still carry the previous
        // row's state.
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
    }

    /**
     * Same filling as the overriding convert, but typed to Attention and static, so it reads
     * nothing from the adapter.
     */
    private static void convert(BaseViewHolder helper, final Attention item) {

        final SimpleDraweeView ivHead = (SimpleDraweeView) helper.getView(R.id.ivHead);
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
    }
}
