/*
 * Adapter for the list of games on the game-editing screen. Every Game becomes a
 * ModifyGameViewHolder built from item_modify_game, sharing one click listener and the activity.
 * Game.getType sets the view type, but onCreateViewHolder ignores it, so the types only keep
 * recycled holders in separate pools.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.vo.model.Game;

import java.util.List;

public class ModifyGameRecyclerAdapter extends RecyclerView.Adapter<ModifyGameViewHolder> {

    private List<Game> datas;
    private LayoutInflater mInflater;
    private BaseActivity context;
    private ModifyGameViewHolder.ModifyGameViewHolderClickListener listener;

    public ModifyGameRecyclerAdapter(List<Game> datas, BaseActivity context, ModifyGameViewHolder.ModifyGameViewHolderClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ModifyGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return new ModifyGameViewHolder(mInflater.inflate(R.layout.item_modify_game, parent, false), context, listener);
    }

    @Override
    public void onBindViewHolder(ModifyGameViewHolder holder, int position) {
        holder.bindViewHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no guard here.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A different type only keeps a recycled holder within rows of the same type; the layout
        // is the same for all of them.
        return datas.get(position).getType();
    }
}
