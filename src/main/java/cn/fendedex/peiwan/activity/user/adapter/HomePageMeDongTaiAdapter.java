/*
 * Adapter for the user's own list of dynamics on their home page. Every row uses the same layout,
 * item_home_dynamic_me, held by a ViewPageDynamicMe, and is bound to the HomeMeDongtaiData at its
 * position. A null list shows no rows.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.viewholder.MyHomeViewHolderDongtai;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageDynamicMe;
import cn.fendedex.peiwan.http.vo.model.HomeMeDongtaiData;

import java.util.List;

/**
 * 用户主页的动态列表
 */
public class HomePageMeDongTaiAdapter extends RecyclerView.Adapter<MyHomeViewHolderDongtai> {

    private LayoutInflater mInflater;
    private Activity context;
    private List<HomeMeDongtaiData> list;


    public HomePageMeDongTaiAdapter(Activity context, List<HomeMeDongtaiData> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public MyHomeViewHolderDongtai onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one row kind, so viewType is ignored.
        return new ViewPageDynamicMe(context, mInflater.inflate(R.layout.item_home_dynamic_me, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHomeViewHolderDongtai holder, int position) {
        if (null != holder) {
            holder.bindViewHolder(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder never indexes into a null list.
        return (list == null) ? 0 : list.size();
    }


}
