/*
 * Binds one GodsModel into the "god" list cell: avatar, nickname, formatted price, accepted-order
 * count and feed text. Tapping the cell opens GodPageActivity for that user. GodRecyclerAdapter
 * creates this holder for items of type DASHEN.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class DashenViewHolder extends MyRecyclerViewHolder {
    private SimpleDraweeView img_icon;
    private TextView txt_name;
    private SimpleDraweeView img_game_1;
    private SimpleDraweeView img_game_2;
    private TextView txt_price;
    private View view;
    private TextView txt_desc;
    BaseActivity activity;
    private TextView txt_success_order;

    public DashenViewHolder(View view, BaseActivity activity) {
        super(view);
        this.view = view;
        this.activity = activity;
        img_icon = (SimpleDraweeView) view.findViewById(R.id.img_icon);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        img_game_1 = (SimpleDraweeView) view.findViewById(R.id.img_game_1);
        img_game_2 = (SimpleDraweeView) view.findViewById(R.id.img_game_2);
        txt_success_order = (TextView) view.findViewById(R.id.txt_success_order);
        txt_price = (TextView) view.findViewById(R.id.txt_price);
        txt_desc = (TextView) view.findViewById(R.id.txt_desc);
    }

    @Override
    public void bindViewHolder(final GodsModel item) {
        if (item == null) return;
        img_icon.setImageURI(item.getPic());
        txt_name.setText(item.getNickName());
        // Both game icons are hidden on every bind; this holder never shows them.
        img_game_1.setVisibility(View.GONE);
        img_game_2.setVisibility(View.GONE);
        // The price is divided by 100 as a float before formatting with R.string.pwPrice; for
        // example, a price of 1500 is passed as 15.0.
        txt_price.setText(activity.getString(R.string.pwPrice, Float.valueOf(item.getPrice() / 100f)));
        // An order count of 8 shows as "已接8单".
        txt_success_order.setText("已接" + item.getOrderCount() + "单");
        txt_desc.setText(item.getFeedText());

        // A new listener is set on every bind, so a recycled cell opens the uid of the item bound
        // to it now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, GodPageActivity.class);
                it.putExtra("uid", item.getUid());
                activity.startActivity(it);
            }
        });
    }
}
