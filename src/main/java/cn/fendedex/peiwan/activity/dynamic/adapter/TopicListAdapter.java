/*
 * Lists a topic's dynamics under a header row built from the first Dynamic in the list. Position 0
 * is always VIEW_HEAD and every other position is VIEW_CONTENT, so item 0 of datas must describe
 * the topic itself rather than a post. DynamicAdapter creates and binds the content rows. The
 * header shows the first item's videoImage, title and text as its image, name and description.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.Dynamic;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 话题动态列表适配器，首项为话题头部
 */
public class TopicListAdapter extends DynamicAdapter {
    private final int VIEW_HEAD = 0;
    private final int VIEW_CONTENT = 1;

    public TopicListAdapter(Activity context, List<Dynamic> list) {
        super(context, list, true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Only VIEW_CONTENT delegates to the parent; VIEW_HEAD, and any other value, gets the
        // header layout.
        return viewType == VIEW_CONTENT ? super.onCreateViewHolder(parent, viewType) :
                new ViewHolderHead(mInflater.inflate(R.layout.view_topic_head, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEAD : VIEW_CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicAdapter.ViewHolder) {
            super.onBindViewHolder(holder, position);
        } else {
            // Reached only for position 0, since that is the sole header position.
            final Dynamic dynamic = datas.get(position);
            ViewHolderHead vhead = (ViewHolderHead) holder;
            vhead.ivHead.setImageURI(dynamic.videoImage);
            vhead.tvName.setText(dynamic.title);
            vhead.tvDesc.setText(dynamic.text);
        }
    }


    class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDesc)
        TextView tvDesc;

        public ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
