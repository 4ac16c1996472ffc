/*
 * RecyclerView adapter for a game-choice dialog that mixes two row kinds: DataItem.getType picks
 * GAME rows, built as ConfigGamesViewHolder, or the ALL_GAME row, built as AllGameViewHolder.
 * Every holder gets the same dialog, so any row click can close it. Binding is handed to each
 * holder's bindViewHolder with the DataItem at that position.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

import java.util.List;

public class ConfigGamesAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {
    private List<DataItem> datas;
    private LayoutInflater mInflater;
    private ConfigGamesViewHolder.IOnCheckGameListener listener;
    private AllGameViewHolder.IOnSelectAll selectAll;
    private Dialog dialog;

    /**
     * View type codes; DataItem.getType must return one of these two values.
     */
    public static final int GAME = 0;
    public static final int ALL_GAME = 1;

    public ConfigGamesAdapter(List<DataItem> dataItems, Context context, ConfigGamesViewHolder.IOnCheckGameListener listener, AllGameViewHolder.IOnSelectAll selectAll, Dialog dialog) {
        this.datas = dataItems;
        this.listener = listener;
        this.selectAll = selectAll;
        this.mInflater = LayoutInflater.from(context);
        this.dialog = dialog;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecyclerViewHolder myRecyclerViewHolder = null;
        // A type other than GAME or ALL_GAME leaves the holder null.
        switch (viewType) {
            case GAME:
                myRecyclerViewHolder = new ConfigGamesViewHolder(mInflater.inflate(R.layout.item_dialog_game, parent, false), listener, dialog);
                break;
            case ALL_GAME:
                myRecyclerViewHolder = new AllGameViewHolder(mInflater.inflate(R.layout.item_text, parent, false), selectAll, dialog);
                break;
        }
        return myRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // Holders attach their click listeners during this call, so each rebind refreshes the data
        // the listener reports.
        holder.bindViewHolder(datas.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
