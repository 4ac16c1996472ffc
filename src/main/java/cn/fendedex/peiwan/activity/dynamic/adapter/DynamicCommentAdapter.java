/*
 * Renders a list of Comment objects as rows with author, text, time, like count and an optional
 * quoted parent comment. onBindViewHolder fills a recycled holder from the comment at that
 * position and attaches two listeners on each bind: the like area calls praise, and the whole row
 * calls the optional OnItemClickListener. praise updates the Comment object and the holder's views
 * together, then sends the new state to the server. The caller's list therefore holds the like
 * state shown on later binds.
 */
package cn.fendedex.peiwan.activity.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.dynamic.object.Comment;
import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.httputil.DynamicHttpUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DynamicCommentAdapter extends RecyclerView.Adapter<DynamicCommentAdapter.ViewHolder>{

    /**
     * The caller's list; rows are read from it by position.
     */
    private List<Comment> datas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Optional; while it is unset, row taps do nothing.
     */
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(Comment data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public DynamicCommentAdapter(Activity context, List<Comment> datas){
        this.mContext = context;
        this.datas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * viewType is ignored, so every row uses item_dynamic_comment. Inflating with attachToRoot
     * false takes layout params from parent without adding the row to it.
     */
    @Override
    public DynamicCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dynamic_comment, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DynamicCommentAdapter.ViewHolder holder, int position) {
        final Comment comment = datas.get(position);

        User user = comment.getCreateBy();
        // A comment with no author clears the head image and name that the recycled row last
        // showed.
        if (user != null) {
            holder.ivHead.setImageURI(user.headIco);
            holder.tvUserName.setText(user.nickName);
        } else {
            holder.ivHead.setImageURI((Uri) null);
            holder.tvUserName.setText("");
        }

        // The liked state and count are redrawn from the comment on every bind, so a recycled row
        // does not keep the previous item's state.
        holder.ivPraise.setSelected(comment.isTouchLike());
        holder.tvPraiseCount.setText(comment.getLikeNum()+"");
        holder.tvComment.setText(comment.getContent());

        // The parent block is hidden when there is no parent. When the parent's author is null,
        // the block shows an empty name.
        Comment commentParent = comment.getParent();
        if(commentParent == null){
            holder.relaParent.setVisibility(View.GONE);
        }else{
            holder.relaParent.setVisibility(View.VISIBLE);
            User userParent = commentParent.getCreateBy();
            holder.tvUserNameParent.setText(userParent != null ? userParent.nickName : "");
            holder.tvContentParent.setText(commentParent.getContent());
        }

        holder.tvTime.setText(comment.getCreateAt());

        // Both listeners are replaced on every bind. Each one captures this comment, so a recycled
        // holder never acts on its old item.
        holder.layoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praise(comment, holder);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    // The position is read at click time, because the bound position can be stale
                    // after items are inserted or removed.
                    itemClickListener.onItemClick(comment, holder.getLayoutPosition());
                }
            }
        });
    }

    /***
     * 点赞
     */
    final void praise(Comment comment, ViewHolder holder) {
        // Acts only when the login check passes. Flips touchLike, then derives the count from the
        // old value: unliked with 5 becomes liked with 6, and liked with 5 becomes unliked with 4.
        boolean loginCheck = LoginUtils.loginCheck();
        if (loginCheck) {
            comment.setTouchLike(!comment.isTouchLike());
            holder.ivPraise.setSelected(comment.isTouchLike());
            int praiseCount = comment.getLikeNum();
            if (comment.isTouchLike()) {
                praiseCount += 1;
            } else {
                praiseCount -= 1;
            }
            // No callback is passed, so the local flag and count stay as set here whatever the
            // request returns.
            DynamicHttpUtils.CommentZanOrCancel(comment.getCommentId()+"", comment.isTouchLike(), null);
            comment.setLikeNum(praiseCount);
            holder.tvPraiseCount.setText(praiseCount + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivHead)
        SimpleDraweeView ivHead;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.layoutPraise)
        LinearLayout layoutPraise;
        @Bind(R.id.ivPraise)
        ImageView ivPraise;
        @Bind(R.id.tvPraiseCount)
        TextView tvPraiseCount;
        @Bind(R.id.relaParent)
        RelativeLayout relaParent;
        @Bind(R.id.tvUserNameParent)
        TextView tvUserNameParent;
        @Bind(R.id.tvContentParent)
        TextView tvContentParent;
        @Bind(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
