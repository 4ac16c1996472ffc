/*
 * Holder whose item view is a GamePageHome fed with HomeMeZiliaoData; the cast in the constructor
 * requires that view type.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.widget.GamePageHome;

public class ViewPageGameMe extends MyHomeViewHolderZiliao{
    private Activity activity;
    private GamePageHome gamePageHome;

    public ViewPageGameMe(Activity activity, View view) {
        super(view);
        this.activity = activity;
        this.gamePageHome = (GamePageHome)view;
    }

    @Override
    public void bindViewHolder(HomeMeZiliaoData data) {
        gamePageHome.setData(activity,data);
        // The title is set after setData on every bind, so it stays fixed at "我的游戏" whatever the
        // data sets.
        gamePageHome.setTitle("我的游戏");
    }
}
