/*
 * Binds comment items into a list, each row showing a comment view or an empty placeholder. The
 * row at the remembered last index hides its divider. When the total count is above ten, that row
 * also shows a link that opens the full comment list for the target id. The last index and the
 * total come from the constructor, and convert reads them every time a row is bound.
 */
package cn.fendedex.peiwan.widget.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.CommentListActivity;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.widget.CommentView;
import cn.fendedex.peiwan.widget.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentPageAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * Context used to format the count text and to start the comment list screen.
     */
    Activity activity;

    long targetId;

    /**
     * Index of the last item as counted at construction (3 items gives 2, an empty list gives -1,
     * which matches no row).
     */
    private int size;

    /**
     * Total number of comments, which can be larger than the number of rows passed in.
     */
    private int commentSize;

    public CommentPageAdapter(Activity activity , List<Comment> datas,int commentSize,long targetId) {
        super(R.layout.item_comment_page, datas);
        this.activity = activity;
        this.targetId = targetId;
        this.size = datas.size()-1;
        this.commentSize = commentSize;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Comment comment) {
        LinearLayout layoutContent = holder.getView(R.id.layoutContent);
        EmptyView emptyView = holder.getView(R.id.emptyView);
        CommentView commentView = holder.getView(R.id.commentView);
        TextView tvLookAll = holder.getView(R.id.tvLookAll);
        commentView.setData(comment);
        View viewLine = holder.getView(R.id.viewLine);
        // Only the last row gets special handling: no divider, plus the optional "look all" link.
        if (holder.getAdapterPosition() == size) {
            viewLine.setVisibility(View.GONE);
            // The limit is strict: with 12 comments the link reads the count 12, while with
            // exactly 10 it stays hidden.
            if (commentSize > 10) {
                tvLookAll.setVisibility(View.VISIBLE);
                tvLookAll.setText(activity.getString(R.string.commentCount,commentSize));
                tvLookAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from opening the screen is printed, not thrown, so a
                        // failed open leaves the list in place.
                        try {
                            CommentListActivity.openActivity(activity,targetId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                tvLookAll.setVisibility(View.GONE);
            }
        } else {
            viewLine.setVisibility(View.VISIBLE);
            tvLookAll.setVisibility(View.GONE);
        }
        // A comment whose id is zero or negative counts as a placeholder, so the empty view is
        // shown in place of the content.
        if (comment.getId() > 0) {
            layoutContent.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
