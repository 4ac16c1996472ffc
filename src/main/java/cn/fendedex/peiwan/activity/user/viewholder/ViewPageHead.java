/*
 * Holder whose item view is a HeadView; each bind passes the PageData to it and reattaches the
 * listener supplied at construction. The constructor's cast requires the adapter to supply a
 * HeadView.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.http.vo.model.PageData;
import cn.fendedex.peiwan.widget.HeadView;

public class ViewPageHead extends MyHomeViewHolder{

    private HeadView headView;
    private HeadView.HeadViewListener headViewListener;

    public ViewPageHead(Activity activity, View view, HeadView.HeadViewListener listener)
    {
        super(view);
        this.headView = (HeadView)view;
        this.headViewListener = listener;
    }

    @Override
    public void bindViewHolder(PageData data) {
        headView.setData(data);
        // The listener is set again on every bind, so a recycled HeadView always reports to this
        // holder's listener.
        headView.setHeadViewListener(headViewListener);
    }
}
