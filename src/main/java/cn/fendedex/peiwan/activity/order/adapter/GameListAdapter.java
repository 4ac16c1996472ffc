/*
 * Shows games in item_game_list rows and reports the tapped one to an optional listener. A tap
 * leaves only the tapped game selected: it clears the flag on every game, marks the tapped one and
 * refreshes all rows. The selection is stored on the Game objects in the caller's list, so the
 * list's owner sees it and it survives rebinding.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {

     /**
      * A null list gives zero rows.
      */
     List<Game> datas;
    private LayoutInflater mInflater;
    public GameListAdapter(Activity activity,List<Game> datas) {
        this.datas=datas;
        mInflater=LayoutInflater.from(activity);
    }

    @Override
    public GameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GameListAdapter.ViewHolder hold = new GameListAdapter.ViewHolder(
                mInflater.inflate(R.layout.item_game_list, parent, false));
        return hold;
    }
    @Override
    public void onBindViewHolder(GameListAdapter.ViewHolder holder, int position) {
        final Game  game= datas.get(position);
        holder.tvName.setText(game.getName());
        // The selected state comes from the model on each bind, so rows stay correct after
        // recycling or notifyDataSetChanged.
        holder.tvName.setSelected(game.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every game first leaves exactly one selected. For example, tapping the
                // third of five games clears all five and then sets only the third.
                for(int i=0;i<datas.size();i++){
                    datas.get(i).setSelected(false);
                }
                game. setSelected(true);
                // A full refresh is used because the previously selected row can be anywhere in
                // the list.
                notifyDataSetChanged();

                // The listener is called after the selection flags are updated, so the list it
                // sees is already consistent.
                if(itemClickListener!=null){
                    itemClickListener.OnitemClickListener(game);
                }
            }
        });
    }

    OnitemClick itemClickListener;

    public void setOnitemClick(OnitemClick itemClick){
        itemClickListener=itemClick;
    }
    public interface OnitemClick{
        void OnitemClickListener(Game game);
    }
    @Override
    public int getItemCount() {

        return datas == null ? 0 : datas.size();
    }




    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
