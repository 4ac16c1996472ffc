/*
 * Base RecyclerView holder for rows driven by HomeMeZiliaoData; ViewPageHeadMe and ViewPageGameMe
 * implement bindViewHolder by forwarding that data to their custom item views.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;

public abstract class MyHomeViewHolderZiliao extends RecyclerView.ViewHolder {
    public MyHomeViewHolderZiliao(View view)
    {
        super(view);
    }

    public abstract void bindViewHolder(HomeMeZiliaoData data);
}
