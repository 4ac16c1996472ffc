/*
 * Base RecyclerView holder for rows driven by HomeData; ViewPageComment, ViewPageGame and
 * ViewPageDynamic implement bindViewHolder to fill their row from that data.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeData;

public abstract class MyHomeOtherViewHolder extends RecyclerView.ViewHolder{
    public MyHomeOtherViewHolder(View view)
    {
        super(view);
    }

    public abstract void bindViewHolder(HomeData data);
}
