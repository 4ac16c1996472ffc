/*
 * Lays out a menu grid where each cell shows an icon and a name. Every cell's height is set to one
 * quarter of the screen width. A menu entry with an empty name is drawn as a blank cell.
 */
package cn.fendedex.peiwan.widget.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.widget.object.UserMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserCenterAdapter extends BaseQuickAdapter<UserMenu, BaseViewHolder> {

    /**
     * One quarter of the screen width, taken once (a 1080-pixel-wide screen gives 270).
     */
    private int height;

    public UserCenterAdapter(List<UserMenu> datas) {
        super(R.layout.item_user_menu, datas);
        height = DeviceUtils.getScreenWidth()/4;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserMenu menu) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        TextView tvName = holder.getView(R.id.tvName);
        String name = menu.getName();
        // An empty or null name clears both the icon and the text, so a recycled cell shows
        // nothing left over.
        if (TextUtils.isEmpty(name)) {
            ivIcon.setImageResource(R.color.transparent);
            tvName.setText("");
        } else {
            ivIcon.setImageResource(menu.getResIcon());
            tvName.setText(name);
        }
        // This changes the existing layout params in place on every bind, so each cell gets the
        // fixed height.
        holder.itemView.getLayoutParams().height = height;
    }
}
