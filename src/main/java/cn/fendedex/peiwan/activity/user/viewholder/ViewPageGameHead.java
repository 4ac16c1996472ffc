/*
 * Holder whose item view is a GamePageHome; bindViewHolder forwards the activity and PageData to
 * it. The cast in the constructor requires the adapter to supply that view type.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.PageData;
import cn.fendedex.peiwan.widget.GamePageHome;

public class ViewPageGameHead extends MyHomeViewHolder{

    private Activity activity;
    private GamePageHome gamePageHome;

    public ViewPageGameHead(Activity activity, View view)
    {
        super(view);
        this.activity = activity;
        this.gamePageHome = (GamePageHome)view;
    }

    @Override
    public void bindViewHolder(PageData data) {
        gamePageHome.setData(activity, data);
    }
}
