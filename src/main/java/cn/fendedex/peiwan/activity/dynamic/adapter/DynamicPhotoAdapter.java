/*
 * Shows a post's image URIs as cells in a RecyclerView. Unless isShowAll is set, getItemCount caps
 * the list at three cells, and onBindViewHolder puts a "+N" label on the third cell. The list
 * passed to the constructor is kept by reference, so later changes to it show up on the next bind.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 动态图片适配器
 */
public class DynamicPhotoAdapter extends RecyclerView.Adapter<DynamicPhotoAdapter.ViewHolder> {

    private ArrayList<String> datas;
    private LayoutInflater mInflater;
    /**
     * When false, at most three photos are shown and the third one carries the count label.
     */
    private boolean isShowAll;

    public DynamicPhotoAdapter(Context context, ArrayList<String> list, boolean isShowAll) {
        datas = list;
        mInflater = LayoutInflater.from(context);
        this.isShowAll = isShowAll;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((mInflater.inflate(R.layout.item_dynamic_photo, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivPic.setImageURI(datas.get(position));
        // Position 2 is the last visible cell when collapsed. The label shows the full list size,
        // not the hidden remainder: 5 URIs read "+5". The else branch hides the label again on
        // recycled holders.
        if (!isShowAll && position == 2) {
            holder.tvPicCount.setVisibility(View.VISIBLE);
            holder.tvPicCount.setText("+" + datas.size());
        } else {
            holder.tvPicCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Three applies only when collapsed with more than three URIs. A null list gives 0, and
        // isShowAll or a list of three or fewer gives its size: 7 URIs collapsed gives 3, and 2
        // URIs give 2.
        int count = 3;
        if (datas == null)
            count = 0;
        else if (isShowAll)
            count = datas.size();
        else if (datas.size() <= 3)
            count = datas.size();
        return count;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinder, so they must
     * not be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPicCount)
        TextView tvPicCount;
        @Bind(R.id.ivPic)
        SimpleDraweeView ivPic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
