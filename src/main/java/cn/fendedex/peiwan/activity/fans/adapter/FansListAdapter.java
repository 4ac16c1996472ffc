/*
 * Shows a RecyclerView list of Fans, each row with an avatar, nickname, a horizontal strip of game
 * icons and a chat button. The constructor converts the icon size and gap from dp into pixels
 * once. onBindViewHolder rebuilds the icon strip from the entry's icon URLs and sets a chat
 * listener that captures that entry. Tapping chat opens a private conversation through
 * RongyunUtils, keyed by the uid as a string.
 */
package cn.fendedex.peiwan.activity.fans.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.vo.model.fans.Fans;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.DeviceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Fans> datas;
    Activity context;
    /**
     * Side length of each square game icon (20dp) and the gap after it (6dp), both in pixels.
     */
    private int iconSize,leftm;

    public FansListAdapter(BaseActivity context, List<Fans> datas) {
        this.datas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        iconSize = DeviceUtils.dp2px(20,context);
        leftm = DeviceUtils.dp2px(6,context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_fans_list,parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Fans fans = datas.get(position);

        holder.ivHead.setImageURI(fans.getHeadIco());
        holder.tvName.setText(fans.getNickName());

        // A recycled row still holds the previous entry's icons, so the strip is emptied before it
        // is refilled.
        holder.layoutIcon.removeAllViews();
        List<String> list = fans.getGameIcos();
        holder.layoutIcon.removeAllViews();
        // A null list hides the strip; an empty list leaves it visible with no icons.
        if (list != null) {
            for (int i=0;i < list.size();i++) {
                SimpleDraweeView icon = (SimpleDraweeView) LayoutInflater.from(context)
                        .inflate(R.layout.view_order_seller_icon, holder.layoutIcon, false);
                icon.setImageURI(list.get(i));
                // Each icon gets fixed square params with a right margin, which replace the sizes
                // from the inflated layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                layoutParams.rightMargin = leftm;
                holder.layoutIcon.addView(icon,layoutParams);
            }
            holder.layoutIcon.setVisibility(View.VISIBLE);
        }else{
            holder.layoutIcon.setVisibility(View.GONE);
        }
        holder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long uid = fans.getUid();
                // A non-positive uid makes the chat button do nothing.
                if(uid > 0){
                    RongyunUtils.openPrivateChat(context,uid + "",fans.getNickName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;

        @Bind(R.id.tvName)
        TextView tvName;

        @Bind(R.id.layoutIcon)
        LinearLayout layoutIcon;

        @Bind(R.id.ivChat)
        ImageView ivChat;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
