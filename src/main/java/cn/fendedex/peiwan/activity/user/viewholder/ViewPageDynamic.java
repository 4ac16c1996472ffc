/*
 * Holder whose item view is itself a DynamicViewOther; bindViewHolder hands the activity and the
 * whole HomeData to that view, which does all the drawing.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.HomeData;
import cn.fendedex.peiwan.widget.DynamicViewOther;

public class ViewPageDynamic extends MyHomeOtherViewHolder{

    private Activity activity;
    private DynamicViewOther dynamicViewOther;

    public ViewPageDynamic(Activity activity, View view) {
        super(view);
        this.activity = activity;
        // The cast requires the adapter to have created this holder with a DynamicViewOther, or
        // construction throws.
        this.dynamicViewOther = (DynamicViewOther)view;
    }

    @Override
    public void bindViewHolder(HomeData data) {
        dynamicViewOther.setData(activity,data);
    }
}
