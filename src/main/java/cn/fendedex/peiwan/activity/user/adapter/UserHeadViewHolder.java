/*
 * Fills the header row of the user center. Avatar, nickname and ID come from the values cached in
 * FendedexAppPrefs. The bound PeiwanMyInfo supplies the entry status, today's income and the count
 * shown beside the fans or following label. The entry status decides which list the counter opens
 * and whether the income row is shown. Taps on the edit area, the income and the counter each
 * start another screen through the host activity.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;
import cn.fendedex.peiwan.activity.fans.MyAttentionListActivity;
import cn.fendedex.peiwan.activity.fans.MyFansListActivity;
import cn.fendedex.peiwan.activity.my.MyIncomeListActivity;
import cn.fendedex.peiwan.activity.user.ModifyUserInfoActivity;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

public class UserHeadViewHolder extends MyRecyclerViewHolder {

    private SimpleDraweeView img_icon;
    private TextView txt_name;
    private TextView txt_id;
    private LinearLayout layout_shouru;
    private TextView txt_shouru;
    private TextView txt_fans;
    private LinearLayout layout_fans;
    private TextView txt_fans_guanzhu;
    private RelativeLayout layout_edit;


    BaseActivity activity;


    public UserHeadViewHolder(View view,BaseActivity activity) {
        super(view);
        this.activity = activity;
        img_icon = (SimpleDraweeView) view.findViewById(R.id.img_icon);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        txt_id = (TextView) view.findViewById(R.id.txt_id);
        layout_shouru = (LinearLayout) view.findViewById(R.id.layout_shouru);
        txt_shouru = (TextView) view.findViewById(R.id.txt_shouru);
        txt_fans = (TextView) view.findViewById(R.id.txt_fans);
        layout_fans = (LinearLayout) view.findViewById(R.id.layout_fans);
        txt_fans_guanzhu = (TextView) view.findViewById(R.id.txt_fans_guanzhu);
        layout_edit = (RelativeLayout) view.findViewById(R.id.layout_edit);
    }

    @Override
    public void bindViewHolder(DataItem item) {

        final PeiwanMyInfo myInfo = (PeiwanMyInfo) item.getData();
        // A null PeiwanMyInfo leaves every view and listener as an earlier bind set it, including
        // the cached profile values.
        if(myInfo != null) {
            img_icon.setImageURI(FendedexAppPrefs.getUserInfo_head_img());
            txt_name.setText(FendedexAppPrefs.getUserInfo_nickname());
            txt_id.setText("ID:" + FendedexAppPrefs.getUid());

            txt_id.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The uid is turned into a string before copying. Returning true consumes the
                    // long press, so no click is dispatched as well.
                    Utils.copy(FendedexAppPrefs.getUid()+"");
                    return true;
                }
            });

            layout_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(activity, ModifyUserInfoActivity.class);
                    activity.startActivity(intent);
                }
            });

            // Status 0 labels the counter as following and opens that list; any other status
            // labels it as fans, opens the fans list and shows the income row.
            if(myInfo.getEntryStatus() == 0){
                txt_fans_guanzhu.setText("关注");
                layout_fans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyAttentionListActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }else{
                txt_fans_guanzhu.setText("粉丝");
                layout_fans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyFansListActivity.class);
                        activity.startActivity(intent);
                    }
                });
                // Nothing here hides the income row, so with status 0 it keeps the visibility set
                // by the layout or by an earlier bind of this holder.
                layout_shouru.setVisibility(View.VISIBLE);
            }

            // The income is divided by 100 as a float, so 1234 shows as 12.34 and 1200 as 12.0.
            // The tap handler is set whether the row is visible or not.
            txt_shouru.setText(myInfo.getTodayIncome()/100f + "");
            layout_shouru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyIncomeListActivity.openActivity(activity);
                }
            });

            // The same count fills the counter under both labels.
            txt_fans.setText(myInfo.getCount()+"");


        }
    }


}
