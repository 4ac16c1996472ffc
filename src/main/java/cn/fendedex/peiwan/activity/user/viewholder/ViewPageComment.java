/*
 * Draws one row of a user's comment section, picking its look from the HomeData view type: 5 is
 * the header with the comment total and four rating counts, 6 is a single comment, and any other
 * type shows only the empty-state text. One inflated layout holds all three parts, and every
 * branch sets the title, header, content and empty views, so a recycled holder keeps nothing from
 * its previous type. The last comment row gets the bottom background and may show a button that
 * opens CommentListActivity for the user's uid.
 */
package cn.fendedex.peiwan.activity.user.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.CommentListActivity;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.HomeData;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import cn.fendedex.peiwan.widget.CommentView;

public class ViewPageComment extends MyHomeOtherViewHolder{

    Activity activity;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.layouthead)
    LinearLayout layouthead;
    @Bind(R.id.tvZhunshi)
    TextView tvZhunshi;
    @Bind(R.id.tvYinhaoting)
    TextView tvYinhaoting;
    @Bind(R.id.tvJishu)
    TextView tvJishu;
    @Bind(R.id.tvTaidu)
    TextView tvTaidu;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;
    @Bind(R.id.commentView)
    CommentView commentView;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.tvLookAll)
    TextView tvLookAll;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private View itemView;

    public ViewPageComment(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(final HomeData data) {
        int viewType = data.getViewType();

        // Header row: the payload must be a CommentTotal, otherwise the cast below throws.
        if (viewType == 5) {
            itemView.setBackgroundResource(R.drawable.back_head_head);

            CommentTotal commentTotal = (CommentTotal) data.getData();

            tvTitle.setVisibility(View.VISIBLE);
            // The title joins the count with a fixed suffix, so a count of 12 shows as "12条评论".
            tvTitle.setText(commentTotal.getCount() + "条评论");

            layouthead.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            layoutContent.setVisibility(View.GONE);

            // Each rating label is a format string resource filled with the matching CommentTotal
            // count.
            tvZhunshi.setText(activity.getResources().getString(R.string.OnTime,commentTotal.getOnTime()));
            tvYinhaoting.setText(activity.getResources().getString(R.string.GoodVoice,commentTotal.getGoodVoice()));
            tvJishu.setText(activity.getResources().getString(R.string.HighLevel,commentTotal.getHighLevel()));
            tvTaidu.setText(activity.getResources().getString(R.string.GoodAttitude,commentTotal.getGoodAttitude()));

        } else if (viewType == 6) {
            // Comment row: the payload must be a Comment; the title, header and empty text are
            // hidden, and CommentView draws the comment itself.
            final Comment comment = (Comment) data.getData();

            tvTitle.setVisibility(View.GONE);
            layouthead.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);

            commentView.setData(comment);

            // Only the final comment gets the bottom background and drops its divider, and the
            // more-comments button can only appear here.
            if(data.isLastOne())
            {
                itemView.setBackgroundResource(R.drawable.back_head_bottom);
                viewLine.setVisibility(View.GONE);
                if(data.isShowMoreBtn())
                {
                    // The button text is formatted with data.getCommentCount(), and the click
                    // opens CommentListActivity for data.getUid(); data is final so the listener
                    // can capture it.
                    tvLookAll.setVisibility(View.VISIBLE);
                    tvLookAll.setText(activity.getString(R.string.commentCount, data.getCommentCount()));
                    tvLookAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommentListActivity.openActivity(activity, data.getUid());
                        }
                    });
                }else
                    tvLookAll.setVisibility(View.GONE);
            }else
            {
                // Middle rows get a flat colour fill and a divider; the button is hidden because a
                // recycled holder may have shown it as a last row.
                itemView.setBackgroundResource(R.color.color_ffffff);
                viewLine.setVisibility(View.VISIBLE);
                tvLookAll.setVisibility(View.GONE);
            }

        } else {
            // Fallback for any other view type: only the empty-state text is shown, on the bottom
            // background.
            tvTitle.setVisibility(View.GONE);
            layouthead.setVisibility(View.GONE);
            layoutContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);

            itemView.setBackgroundResource(R.drawable.back_head_bottom);
        }

    }
}
