/*
 * Extends DynamicAdapter so that entries flagged isEmpty render as an empty-state placeholder
 * instead of a dynamic card. getItemViewType chooses the type for each item. onCreateViewHolder
 * inflates the placeholder for any type other than VIEW_DYNAMIC and delegates the rest to the
 * parent. onBindViewHolder dispatches on the holder's class.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;
import cn.fendedex.peiwan.widget.EmptyView;

import java.util.List;

/**
 * 动态适配器，空数据项显示空视图
 */
public class PageDynamicAdapter extends DynamicAdapter {
    private final int VIEW_DYNAMIC = 1;
    private final int VIEW_EMPTY = 2;

    private Context mContext;

    public PageDynamicAdapter(Activity context, List<Dynamic> list) {
        super(context, list, false);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Only VIEW_DYNAMIC reaches the parent; every other value gets the empty layout.
        return viewType == VIEW_DYNAMIC ? super.onCreateViewHolder(parent, viewType) :
                new ViewHolderEmpty(mInflater.inflate(R.layout.item_dynamic_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicAdapter.ViewHolder) {
            super.onBindViewHolder(holder, position);
        } else {
            // Any holder that is not a DynamicAdapter.ViewHolder is taken to be the placeholder.
            // It is set VISIBLE on every bind, whatever state the layout starts in.
            ViewHolderEmpty emptyHolder = (ViewHolderEmpty) holder;
            emptyHolder.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes the inherited datas list directly, so a flagged item anywhere in the list
        // becomes a placeholder row.
        return datas.get(position).isEmpty ? VIEW_EMPTY : VIEW_DYNAMIC;
    }


    class ViewHolderEmpty extends RecyclerView.ViewHolder {
        EmptyView emptyView;

        public ViewHolderEmpty(View view) {
            super(view);
            emptyView = (EmptyView) view.findViewById(R.id.emptyView);
        }
    }
}
