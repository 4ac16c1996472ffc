/*
 * Row holder whose root view is itself a GameHeadMenu; the constructor casts it and attaches the
 * menu click listener once, and each bind passes the whole GodsModel to the menu's setData.
 */
package cn.fendedex.peiwan.activity.home.adapter.holder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.peiwan.http.vo.model.GodsModel;
import cn.fendedex.peiwan.widget.GameHeadMenu;

public class ViewHolderHeadMenu extends MyRecyclerViewHolder{

    private GameHeadMenu gameHeadMenu;
    private GameHeadMenu.GameHeadMenuOnClickListener menuListener;
    private Activity activity;

    public ViewHolderHeadMenu(View view, Activity activity, GameHeadMenu.GameHeadMenuOnClickListener menuListener) {
        super(view);
        gameHeadMenu = (GameHeadMenu) view;
        gameHeadMenu.setHeadMenuOnClickListener(menuListener);
    }

    @Override
    public void bindViewHolder(GodsModel m) {
        gameHeadMenu.setData(m);
    }

}
