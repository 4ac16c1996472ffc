/*
 * Styles GodPageActivity's toolbar by app bar state. When the bar is fully collapsed, it shows the
 * player's name on an opaque light background with the dark icon set. In any other state it hides
 * the title and restores a transparent toolbar with the light icons.
 */
package cn.fendedex.peiwan.activity.user;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.AppBarStateChangeListener;

class GodPageAppBarStateListener extends AppBarStateChangeListener{
    private GodPageActivity activity;
    GodPageAppBarStateListener(GodPageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.COLLAPSED) {
            activity.activity_title.setVisibility(View.VISIBLE);
            // godName is empty until the page loads.
            activity.activity_title.setText(activity.godName);
            activity.mActionBarToolbar.setBackgroundColor(0xfff8f8f8);
            activity.activity_back_btn.setImageResource(R.drawable.back3);
            activity.img_share.setImageResource(R.drawable.share3);
        } else {
            activity.activity_title.setVisibility(View.GONE);
            activity.mActionBarToolbar.setBackgroundColor(0x00000000);
            activity.activity_back_btn.setImageResource(R.drawable.back2);
            activity.img_share.setImageResource(R.drawable.share2);
        }
    }

}
