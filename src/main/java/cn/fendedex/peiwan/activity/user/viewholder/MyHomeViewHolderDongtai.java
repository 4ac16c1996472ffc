/*
 * Base RecyclerView holder for rows driven by HomeMeDongtaiData; ViewPageDynamicMe implements
 * bindViewHolder by passing that data straight to its DynamicViewMe item view.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;

public abstract class MyHomeViewHolderDongtai extends RecyclerView.ViewHolder{
    public MyHomeViewHolderDongtai(View view)
    {
        super(view);
    }

    public abstract void bindViewHolder(HomeMeDongtaiData data);
}
