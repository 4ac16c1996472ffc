/*
 * Holder whose item view is a HeadViewMe; each bind passes the HomeMeZiliaoData to it and
 * reattaches the listener given at construction. The constructor's cast requires the adapter to
 * supply a HeadViewMe as the item view.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.widget.HeadViewMe;

public class ViewPageHeadMe extends MyHomeViewHolderZiliao{

    private HeadViewMe headViewMe;
    private HeadViewMe.HeadViewMeListener headViewListener;

    public ViewPageHeadMe(Activity activity, View view,HeadViewMe.HeadViewMeListener listener) {
        super(view);
        this.headViewMe = (HeadViewMe)view;
        this.headViewListener = listener;
    }

    @Override
    public void bindViewHolder(HomeMeZiliaoData data) {
        headViewMe.setData(data);
        // Setting the listener on every bind keeps a recycled view wired to this holder's
        // listener.
        headViewMe.setHeadViewListener(headViewListener);
    }
}
