/*
 * Base RecyclerView holder for rows driven by PageData; ViewPageHead and ViewPageGameHead
 * implement bindViewHolder by handing the data to their custom item view.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.PageData;

public abstract class MyHomeViewHolder extends RecyclerView.ViewHolder{

    public MyHomeViewHolder(View view)
    {
        super(view);
    }

    public abstract  void bindViewHolder(PageData data);
}
