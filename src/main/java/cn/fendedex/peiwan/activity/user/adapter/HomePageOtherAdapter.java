/*
 * Adapter for another user's home page, built from one flat HomeData list in which each item's
 * view type marks its section: dynamics, served games and comments. Each section's heading,
 * entries and empty placeholder share one holder class and layout, so the holder has to tell them
 * apart from the bound data. isLast exposes each row's last-in-section flag to callers.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.viewholder.MyHomeOtherViewHolder;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageComment;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageDynamic;
import cn.fendedex.peiwan.activity.user.viewholder.ViewPageGame;
import cn.fendedex.peiwan.http.vo.model.HomeData;
import cn.fendedex.peiwan.widget.HeadView;

import java.util.List;

public class HomePageOtherAdapter extends RecyclerView.Adapter<MyHomeOtherViewHolder> {

	/**
	 * Values returned by HomeData.getViewType; each constant picks which holder and layout a row
	 * gets.
	 */
	public static final int VIEW_HEAD = 1;//头部
	public static final int VIEW_DYNAMIC = 2;//我的动态
	public static final int VIEW_GAME_HEAD = 3;//服务的游戏-头部
	public static final int VIEW_GAME = 4;//服务的游戏
	public static final int VIEW_COMMENT_HEAD = 5;//评价-头部
	public static final int VIEW_COMMENT = 6;//评价
    public static final int VIEW_GAME_EMPTY= 7;// game list为空
    public static final int VIEW_COMMENT_EMPTY= 8;//评论list为空
	
    private LayoutInflater mInflater;
    private Activity context;
    private List<HomeData> list;
    private  HeadView.HeadViewListener headViewListener;
    
	public HomePageOtherAdapter(Activity context, List<HomeData> list) {
	    this.context = context;
	    this.list = list;
	    mInflater = LayoutInflater.from(context);
	}
	public void setHeadViewListener(HeadView.HeadViewListener listener) {
	}
	
	@Override
	public MyHomeOtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyHomeOtherViewHolder holder = null;
		// Example: types 3, 4 and 7 all inflate item_home_game_item into a ViewPageGame, and types
		// 5, 6 and 8 all inflate item_home_comment_item into a ViewPageComment.
		switch(viewType){
		case VIEW_DYNAMIC:
			holder = new ViewPageDynamic(context, mInflater.inflate(R.layout.item_home_dynamic, parent, false));
			break;
		case VIEW_GAME_HEAD:
		case VIEW_GAME:
        case VIEW_GAME_EMPTY:
        	holder = new ViewPageGame(context, mInflater.inflate(R.layout.item_home_game_item, parent, false));
			break;
		case VIEW_COMMENT_HEAD:
		case VIEW_COMMENT:
        case VIEW_COMMENT_EMPTY:
        	holder = new ViewPageComment(context, mInflater.inflate(R.layout.item_home_comment_item, parent, false));
			break;
		}
		return holder;
	}
	
	@Override
	public void onBindViewHolder(MyHomeOtherViewHolder holder, int position) {
		if(null != holder){
			holder.bindViewHolder(list.get(position));
		}
	}

    /**
     * Returns the row's isLastOne flag; the position must be a valid index, and unlike
     * getItemCount this does not guard against a null list.
     */
    public boolean isLast(int position){
        return list.get(position).isLastOne();
    }

	@Override
	public int getItemCount() {
		return (list == null) ? 0 : list.size();
	}
	
	@Override
    public int getItemViewType(int position) {
		return list.get(position).getViewType();
	}

}
