/*
 * RecyclerView adapter for a plain vertical list of GameMenu names. Each row shows the entry's
 * name. A tap reports the entry to the listener set through setPopMainadapterListner, then
 * dismisses the popup set through setPopwindPeiwan. Both are optional and null-checked, and a null
 * data list gives zero rows.
 */
package cn.fendedex.peiwan.activity.home.pop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.home.pop.PopwindPeiwan;
import cn.fendedex.peiwan.http.vo.model.sys.GameMenu;

import java.util.List;

public class PopMainadapter extends RecyclerView.Adapter<PopMainadapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<GameMenu> datas;
    PopMainadapterListner popMainadapterListner;
    public PopMainadapter(Activity activity, List<GameMenu> datas) {
        this.context = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * The click handler reads this field at tap time, not bind time, so setting it after rows are
     * bound still takes effect.
     */
    public void setPopMainadapterListner(PopMainadapterListner popMainadapterListner){
        this.popMainadapterListner = popMainadapterListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pop_main, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }
    public PopwindPeiwan popwindPeiwan;
    public void setPopwindPeiwan(PopwindPeiwan popwindPeiwan){
        this.popwindPeiwan = popwindPeiwan;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameMenu bean = datas.get(position);
        // 设置view
        holder.tvName.setText(bean.getName());
        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so its handler runs while the popup is still
                // showing.
                if(popMainadapterListner!=null){
                    popMainadapterListner.onItemClick(bean);
                }
                if(popwindPeiwan!=null){
                    popwindPeiwan.dismiss();
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return datas == null ? 0 : datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        /**
         * ButterKnife.bind fills tvName from the item view through the matching view binder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface  PopMainadapterListner{
        void onItemClick(GameMenu menu);
    }
}
