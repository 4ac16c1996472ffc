/*
 * Adapts a list of DataItem to banner cells. Each item's getType chooses the view type,
 * onCreateViewHolder inflates one shared layout into a ModifyBannerViewHolder for it, and
 * onBindViewHolder hands the item at that position to the holder. The list is kept by reference,
 * so changes to it show once the caller notifies the adapter.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

import java.util.List;

/**
 * 更新个人信息
 */
public class ModifyPageBannerAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {

	public static final int IMG = 1, ADD = 2;

	private BaseActivity context;

	private List<DataItem> datas;
	private LayoutInflater mInflater;
	private ModifyBannerViewHolder.IImgOptionListener listener;

	public ModifyPageBannerAdapter(List<DataItem> datas, BaseActivity context, ModifyBannerViewHolder.IImgOptionListener listener) {
		this.datas = datas;
		this.context = context;
		this.mInflater = LayoutInflater.from(this.context);
		this.listener = listener;
	}

	@Override
	public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyRecyclerViewHolder viewHolder = null;
		// IMG and ADD build the same holder from the same layout; the view type is passed on to
		// the holder.
		switch (viewType) {
			case IMG:
			case ADD:
				viewHolder = new ModifyBannerViewHolder(mInflater.inflate(R.layout.item_modify_godpage_banner, parent, false), context, listener, viewType);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
		holder.bindViewHolder(datas.get(position));
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

    @Override
    public int getItemViewType(int position) {
        // The item's own type decides which of IMG or ADD is used for its position.
        return datas.get(position).getType();
    }

}
