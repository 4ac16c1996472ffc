/*
 * Holder whose item view is itself a DynamicViewMe; bindViewHolder passes the activity and the
 * HomeMeDongtaiData to that view, which does all the drawing.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;
import cn.fendedex.peiwan.widget.DynamicViewMe;

public class ViewPageDynamicMe extends MyHomeViewHolderDongtai{

    private Activity activity;
    private DynamicViewMe dynamicViewMe;

    public ViewPageDynamicMe(Activity activity, View view) {
        super(view);
        this.activity = activity;
        // The cast requires the adapter to supply a DynamicViewMe as the item view, or
        // construction throws.
        this.dynamicViewMe = (DynamicViewMe)view;
    }

    @Override
    public void bindViewHolder(HomeMeDongtaiData data) {
        dynamicViewMe.setData(activity,data);
    }
}
