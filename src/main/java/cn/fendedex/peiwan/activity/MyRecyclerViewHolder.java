package cn.fendedex.peiwan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base of the multi-type rows of the user centre, the god page and their dialogs. Each row
 * fills itself from a DataItem, whose type picked the holder.
 */
public abstract class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

    public MyRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(DataItem item);
}
