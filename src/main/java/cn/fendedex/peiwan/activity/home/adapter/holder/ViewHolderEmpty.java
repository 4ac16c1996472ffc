/*
 * Holder for the placeholder row: it keeps the inflated item_empty view and does nothing on bind,
 * so the row's look comes only from the layout.
 */
package cn.fendedex.peiwan.activity.home.adapter.holder;

import android.view.View;

import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.GodsModel;

public class ViewHolderEmpty extends MyRecyclerViewHolder {

    private BaseActivity activity;

    public ViewHolderEmpty(View view, BaseActivity context){
        super(view);

    }

    @Override
    public void bindViewHolder(GodsModel m) {

    }

}
