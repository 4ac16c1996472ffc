/*
 * Base holder for every GodRecyclerAdapter cell; the adapter calls bindViewHolder with the item at
 * that position.
 */
package cn.fendedex.peiwan.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.GodsModel;

public abstract class MyRecyclerViewHolder extends RecyclerView.ViewHolder{

    public MyRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(GodsModel item);
}
