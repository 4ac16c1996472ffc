/*
 * Shows a RecyclerView list of Attention entries, each row with an avatar, nickname, text, time
 * and an optional picture grid. The constructor converts the fixed grid cell width and column gap
 * from dp to pixels once. onBindViewHolder fills a recycled ViewHolder from the entry at its
 * position and sizes the grid to at most three columns. It also installs click handlers that
 * capture that entry: tapping a picture opens the pictures through PhotoUtil, and tapping the row
 * opens the poster's home page.
 */
package cn.fendedex.peiwan.activity.fans.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.vo.model.fans.Attention;
import cn.fendedex.peiwan.util.ActUtils;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.widget.gridview.CustomGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AttentionListAdapter extends RecyclerView.Adapter<AttentionListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Attention> datas;
    Activity context;
    /**
     * Pixel width of the gap between grid columns, converted from 5dp; combined with gridviewItem
     * to size the grid.
     */
    private int gridvieHorizontalSpacing;
    /**
     * Pixel width of one grid column, converted from 60dp.
     */
    private int gridviewItem;

    public AttentionListAdapter(BaseActivity context, List<Attention> datas) {
        this.datas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        gridviewItem = DeviceUtils.dp2px(60,context);
        gridvieHorizontalSpacing = DeviceUtils.dp2px(5,context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_attention_list,parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Attention attention = datas.get(position);
        holder.ivHead.setImageURI(attention.getHeadIco());
        holder.tvName.setText(attention.getNickName());
        String str = attention.getText();
        holder.tvContent.setText(str);
        holder.tvTime.setText(attention.getLastAt());
        List<String> list = attention.getPics();
        // Null or empty picture lists both take the else branch.
        if(list != null && list.size() != 0){
            holder.gridView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.gridView.getLayoutParams();
            // Caps the grid at three columns and narrows it to fit exactly. Five pictures give
            // j=3, m=2 and a width of 3*60dp+2*5dp; one picture gives j=1, m=0 and a width of
            // 60dp.
            int j = list.size()>3?3:list.size();//列数
            int m = j>1?j-1:0;
            params1.width = j * gridviewItem + m*gridvieHorizontalSpacing;
            holder.gridView.setLayoutParams(params1);
            holder.gridView.setNumColumns(j);

            // A new PhotoAdapter is built on every bind, so a recycled holder never keeps the
            // previous entry's pictures.
            PhotoAdapter adapter = new PhotoAdapter(context, list);
            holder.gridView.setAdapter(adapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped picture's index within the grid, not the row
                    // position, and it indexes the same pics list the grid shows.
                    PhotoUtil.lookAndDown(context,attention.getPics(),position);
                }
            });
        }else{
            // Hiding the grid and clearing its adapter keeps a recycled holder from showing an
            // earlier row's pictures.
            holder.gridView.setVisibility(View.GONE);
            holder.gridView.setAdapter(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int uid = (int) attention.getUid();
                Log.v("tag","setOnClickListener:" + uid);
                // Entries without a positive uid do nothing when tapped.
                if(uid > 0){
                    ActUtils.openHomePageOther(context,uid,attention.getEntryType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;

        @Bind(R.id.tvName)
        TextView tvName;

        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.gridview)
        CustomGridView gridView;

        @Bind(R.id.tvContent)
        TextView tvContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
