/*
 * Drives the user-center RecyclerView from a list of DataItem. Each item's type picks which view
 * holder and layout to create, and each holder is then handed the whole item to bind. The
 * constructor's callbacks go only to the holders that need them, while the host activity goes to
 * every holder for navigation.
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

public class UsercenterRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {

    /**
     * These values are compared with DataItem.getType(), and UserCenterDivider checks
     * NORMAL_USER_GAMES to space the game grid.
     */
    public static final int HEAD = 1;
    //正常用户
    public static final int NORMAL_USER = 2;
    //大神用户
    public static final int GODS_USER = 3;
    //正常用户添加游戏
    public static final int NORMAL_USER_GAMES = 4;
    //正常用户邀请有礼
    public static final int SHARE_DISCOUNT = 5;
    //大神陪玩游戏头部
    public static final int GAME_HEAD = 6;

    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so the caller must change it and then notify the
     * adapter for the view to update.
     */
    private List<DataItem> datas;
    private NormalUserGameHeadViewHolder.IOnModifyMyGamesButtonListener listener;
    private BaseActivity context;
    private NormalUserGameViewHolder.IOnRemoveGameListener iRemovelistener;
    private ConfigGamesViewHolder.IOnCheckGameListener checkGameListener;


    /**
     * The context also supplies the LayoutInflater, so it must be non-null here.
     */
    public UsercenterRecyclerAdapter(List<DataItem> datas, BaseActivity context, NormalUserGameHeadViewHolder.IOnModifyMyGamesButtonListener listener,
                                     NormalUserGameViewHolder.IOnRemoveGameListener iRemovelistener,
                                     ConfigGamesViewHolder.IOnCheckGameListener checkGameListener) {
        this.datas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        this.listener = listener;
        this.iRemovelistener = iRemovelistener;
        this.checkGameListener = checkGameListener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false so that RecyclerView attaches them. A viewType
        // outside the six constants returns null.
        MyRecyclerViewHolder holder = null;

        switch (viewType) {
            case HEAD:
                holder = new UserHeadViewHolder(mInflater.inflate(R.layout.item_user_head,
                        parent, false),context);
                break;
            case NORMAL_USER:
                holder = new NormalUserViewHolder(mInflater.inflate(R.layout.item_user_normal,
                        parent, false),context);
                break;
            case GODS_USER:
                holder = new GodsUserViewHolder(mInflater.inflate(R.layout.item_user_dashen,
                        parent, false),context);
                break;
            // Game cells get both the remove and the check callbacks; the game header gets the
            // modify-games callback.
            case NORMAL_USER_GAMES:
                holder = new NormalUserGameViewHolder(mInflater.inflate(R.layout.item_usercenter_game_modify,
                        parent, false),context,iRemovelistener,checkGameListener);
                break;
            case SHARE_DISCOUNT:
                holder = new NormalUserShareViewHolder(mInflater.inflate(R.layout.item_usercenter_share,
                        parent, false),context);
                break;
            case GAME_HEAD:
                holder = new NormalUserGameHeadViewHolder(mInflater.inflate(R.layout.item_user_game_head,
                        parent, false),context,listener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // Binding and getItemViewType index the same list by position. An item's type must
        // therefore match the holder created for it, or the holder's cast of getData() fails.
        DataItem item = datas.get(position);
        holder.bindViewHolder(item);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        DataItem item = datas.get(position);
        return item.getType();
    }
}
