/*
 * Feeds the profile page's RecyclerView from a list of DataItem rows. Each row's own type picks
 * the holder and layout: header, game detail, comment header, comment or no-comment placeholder.
 * Binding hands the row to that holder's bindViewHolder. The isMine flag is read only when holders
 * are created, so setMine must come before the list is first laid out.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

import java.util.List;

public class GodPageRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {
    private Activity context;
    /**
     * Kept as passed in, so later changes by the caller need a notify call before the RecyclerView
     * sees them.
     */
    private List<DataItem> datas;
    private LayoutInflater mInflater;   //要使用的布局   
    private GodPageHeadViewHolder.IOnDetailVoiceClickListener listener;
    /**
     * The type values that DataItem.getType returns for each kind of row.
     */
    public static final int HEAD = 0x01;	//类型01：head
    public static final int GAME = 0x02;	//类型02：游戏详情
    public static final int COMMENT_HEAD = 0x03;	//类型03：大家说---顶部headview
    public static final int COMMENTS = 0x04;	//类型04：评论列表
    public static final int NO_COMMENTS = 0x05;	//类型05：无评论

    private boolean isMine; //true 我的详情页，false，别人的详情页

    //构造函数
    public GodPageRecyclerAdapter(List<DataItem> datas, Activity context,GodPageHeadViewHolder.IOnDetailVoiceClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置为我的详情页
     * @param isMine
     */
    public void setMine(boolean isMine) {
        // Holders already created keep the value they were built with.
        this.isMine = isMine;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // A row's own type is its view type, so the data list alone sets the page layout.
        type = datas.get(position).getType();
        return type;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建ViewHolder 
        MyRecyclerViewHolder holder = null;
        // A type not listed here leaves holder null, and null is returned.
        switch (viewType) {
            case HEAD:	//类型01：head
                holder = new GodPageHeadViewHolder(mInflater.inflate(R.layout.item_godpage_head, parent, false), context,listener,isMine);
                break;
            case GAME:	//类型02：游戏详情
                holder = new GodPageGameViewHolder(mInflater.inflate(R.layout.item_godpage_game, parent, false), context,isMine);
                break;
            case COMMENT_HEAD:	//类型03：大家说
                holder = new GodPageDajiashuoViewHolder(mInflater.inflate(R.layout.item_god_comment_head, parent, false), context);
                break;
            case COMMENTS:	//类型04：评论列表
                holder = new GodPageCommentsViewHolder(mInflater.inflate(R.layout.item_comment, parent, false), context);
                break;
            case NO_COMMENTS: //类型05：无评论
                // The no-comment row is static, so binding does nothing.
                holder = new MyRecyclerViewHolder(mInflater.inflate(R.layout.item_god_page_no_comment, parent, false)) {
                    @Override
                    public void bindViewHolder(DataItem data) {

                    }
                };
                break;
        }

        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // 绑定数据 
        holder.bindViewHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // One RecyclerView item per DataItem; the header and the comments all come from the same
        // list.
        return datas.size();
    }
}
