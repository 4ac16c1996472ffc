/*
 * Adapter for a list of selectable text entries, used for levels or for areas. Every row is a
 * TextViewHolder built from item_text and given the same selection listener and isLevel flag, so
 * the holder decides how to render the entry and report a pick. The list must be non-null.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

import java.util.List;

public class LevelAndAreaAdapter extends RecyclerView.Adapter<MyRecyclerViewHolder> {

    private List<DataItem> datas;
    private LayoutInflater mInflater;
    private TextViewHolder.IOnSelectItemListener listener;
    /**
     * Passed unchanged to each holder; this adapter itself does not branch on it.
     */
    private boolean isLevel;

    public LevelAndAreaAdapter(List<DataItem> datas, Context context, TextViewHolder.IOnSelectItemListener listener, boolean isLevel) {
        this.datas = datas;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
        this.isLevel = isLevel;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_text, parent, false), listener, isLevel);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        holder.bindViewHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check here, so a null list throws NullPointerException when RecyclerView asks
        // for the count.
        return datas.size();
    }
}
