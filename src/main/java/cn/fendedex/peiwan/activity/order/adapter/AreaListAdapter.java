/*
 * Shows area names in a RecyclerView, one item_area_list row per string, and passes the tapped
 * name to an optional listener. The constructor keeps the caller's list itself rather than a copy,
 * so later edits show up after a notify call. Each bind looks up the name by position and sets a
 * new click listener, which reads the listener field only when a click happens.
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

import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.ViewHolder> {

    private List<String> datas;
    private LayoutInflater mInflater;
    /**
     * The list may be null; getItemCount then reports zero rows.
     */
    public AreaListAdapter(Activity activity,List<String> datas) {
        this.datas=datas;
        mInflater=LayoutInflater.from(activity);
    }

    @Override
    public AreaListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AreaListAdapter.ViewHolder hold = new AreaListAdapter.ViewHolder(
                mInflater.inflate(R.layout.item_area_list, parent, false));
        return hold;
    }
    @Override
    public void onBindViewHolder(AreaListAdapter.ViewHolder holder, int position) {
        final String name= datas.get(position);
        holder.tvName.setText(name);
        // The listener is replaced on every bind because recycled rows show new positions; the
        // captured name makes a click report the string shown at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnitemClick is called, or after a null listener is set,
                // are ignored.
                if(itemClickListener!=null){
                    itemClickListener.OnitemClickListener(name);
                }
            }
        });
    }
    OnitemClick itemClickListener;

    public void setOnitemClick(OnitemClick itemClick){
        itemClickListener=itemClick;
    }
    public interface OnitemClick{
        void OnitemClickListener(String area);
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
