/*
 * Adapter for the user's own intro and game list. Each HomeMeZiliaoData supplies its own view
 * type: 1 builds a ViewPageHeadMe header and 2 builds a ViewPageGameMe game row. The header holder
 * receives the listener stored by setHeadViewListener when it is created.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.viewholder.MyHomeViewHolderZiliao;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageGameMe;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageHeadMe;
import cn.fendedex.peiwan.http.vo.model.HomeMeZiliaoData;
import cn.fendedex.peiwan.widget.HeadViewMe;

import java.util.List;

/**
 * 用户介绍和游戏的列表
 */
public class HomePageMeZiliaoAdapter extends RecyclerView.Adapter<MyHomeViewHolderZiliao> {


	/**
	 * These values must match what HomeMeZiliaoData.getViewType returns for header and game items.
	 */
	public static final int VIEW_HEAD = 1;//头部
	public static final int VIEW_GAME = 2;//游戏
    private LayoutInflater mInflater;
    private Activity context;
    private List<HomeMeZiliaoData> list;
    private  HeadViewMe.HeadViewMeListener headViewListener;
	public HomePageMeZiliaoAdapter(Activity context, List<HomeMeZiliaoData> list) {
	    this.context = context;
	    this.list = list;
	    mInflater = LayoutInflater.from(context);
	}
	/**
	 * The listener is only handed to a header holder at creation, so it must be set before the
	 * header row is first created; later calls do not reach a header that already exists.
	 */
	public void setHeadViewListener(HeadViewMe.HeadViewMeListener listener) {
		this.headViewListener = listener;
	}
	
	@Override
	public MyHomeViewHolderZiliao onCreateViewHolder(ViewGroup parent, int viewType) {
		MyHomeViewHolderZiliao holder = null;
		// viewType comes from getItemViewType, for example an item whose type is 2 gets the
		// item_home_game layout.
		switch(viewType){
		case VIEW_HEAD:
			holder = new ViewPageHeadMe(context, mInflater.inflate(R.layout.item_home_head_me, parent, false),headViewListener);
			break;
		case VIEW_GAME:
			holder = new ViewPageGameMe(context, mInflater.inflate(R.layout.item_home_game, parent, false));
			break;
		}
		return holder;
	}
	
	@Override
	public void onBindViewHolder(MyHomeViewHolderZiliao holder, int position) {
		if(null != holder){
			holder.bindViewHolder(list.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return (list == null) ? 0 : list.size();
	}
	
	@Override
    public int getItemViewType(int position) {
		// Unlike getItemCount, this has no null check, since RecyclerView only calls it for
		// positions below the count.
		return list.get(position).getViewType();
	}

}
