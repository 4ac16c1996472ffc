/*
 * Lists comments as plain rows showing the author's nickname and the text, with no click handling.
 * Each row is inflated from item_dynamic_comments, and its holder binds its views through
 * ButterKnife. onBindViewHolder reads the Comment at the position and writes both fields every
 * time, so recycled rows keep nothing from earlier items.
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
import cn.fendedex.peiwan.activity.dynamic.object.Comment;
import cn.fendedex.peiwan.activity.dynamic.object.User;

import java.util.List;

/***
 * 评论列表Adapter
 */
public class DynamicCommentsAdapter extends RecyclerView.Adapter<DynamicCommentsAdapter.ViewHolder>{

    /**
     * The caller's list, read by position; a null list yields zero rows.
     */
    private List<Comment> datas;
    private LayoutInflater mInflater;
    public DynamicCommentsAdapter(Context context, List<Comment> datas){
        this.datas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public DynamicCommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dynamic_comments, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DynamicCommentsAdapter.ViewHolder holder, int position) {
        Comment comment = datas.get(position);

        User user = comment.getCreateBy();
        // A comment with no author shows an empty name.
        if(user != null) {
            holder.tvUserName.setText(user.nickName);
        } else {
            holder.tvUserName.setText("");
        }
        holder.tvContent.setText(comment.getContent());
    }

    @Override
    public int getItemCount() {
        return datas == null? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvContent)
        TextView tvContent;

        /**
         * Binding in the constructor sets both text views before any onBindViewHolder call reads
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
