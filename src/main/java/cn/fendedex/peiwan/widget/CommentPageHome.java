/*
 * Renders a comments section: a RecyclerView of comments, or an empty-state text when there are
 * none, plus a title and four rating-summary lines. One setData overload reads a PageData and the
 * other a HomeMePingjiaData; both ignore a null argument and leave the previous content in place.
 * initView looks up each child once after inflating. Each setData call builds a fresh adapter and
 * layout manager, replacing whatever list was shown before.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.HomeMePingjiaData;
import cn.fendedex.peiwan.http.vo.model.PageData;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import cn.fendedex.peiwan.widget.adapter.CommentPageAdapter;

import java.util.List;

public class CommentPageHome extends FrameLayout {
    public CommentPageHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Found once in initView; setData only changes their text and visibility.
     */
    private TextView tvTitle;
    private TextView tvZhunshi;
    private TextView tvYinhaoting;
    private TextView tvJishu;
    private TextView tvTaidu;
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    public void setData(Activity activity, PageData pageData) {
        if (pageData != null) {
            List<Comment> comments = pageData.getCommentList();
            // A null or empty list shows the empty text instead of the RecyclerView; the summary
            // lines below are still filled.
            if (comments == null || comments.size() == 0) {
                recyclerView.setVisibility(GONE);
                tvEmpty.setVisibility(VISIBLE);
            } else {
                // Passes a fixed 2 as the third adapter argument, whereas the HomeMePingjiaData
                // overload passes the total comment count there.
                CommentPageAdapter adapter = new CommentPageAdapter(activity, comments, 2, pageData.getUid());
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmpty.setVisibility(GONE);
            }
            // Each line formats a value into a string resource, for example
            // getString(R.string.OnTime, x) substitutes x into that resource's format. This
            // overload never sets tvTitle.
            tvZhunshi.setText(getResources().getString(R.string.OnTime, pageData.getOnTime()));
            tvYinhaoting.setText(getResources().getString(R.string.GoodVoice, pageData.getGoodVoice()));
            tvJishu.setText(getResources().getString(R.string.HighLevel, pageData.getHighLevel()));
            tvTaidu.setText(getResources().getString(R.string.GoodAttitude, pageData.getGoodAttitude()));
        }
    }
    public void setData(Activity activity, HomeMePingjiaData pageData) {
        if (pageData != null) {
            List<Comment> comments = pageData.getCommentList();
            CommentTotal commentTotal = pageData.getCommentTotal();
            // A missing CommentTotal counts as 0 for the adapter, while any comments present are
            // still listed.
            int commentCount = commentTotal == null ? 0 : commentTotal.getCount();
            if (comments == null || comments.size() == 0) {
                recyclerView.setVisibility(GONE);
                tvEmpty.setVisibility(VISIBLE);
            } else {
                CommentPageAdapter adapter = new CommentPageAdapter(activity, comments, commentCount, pageData.getUid());
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                tvEmpty.setVisibility(GONE);
            }
            // Without a CommentTotal, the title and the four summary lines keep whatever text they
            // had from the layout or an earlier call.
            if(commentTotal!=null) {
                // The title is the count with a literal suffix appended; for example, a count of
                // 12 gives "12条评论".
                tvTitle.setText(commentTotal.getCount()+"条评论");
                tvZhunshi.setText(getResources().getString(R.string.OnTime, commentTotal.getOnTime()));
                tvYinhaoting.setText(getResources().getString(R.string.GoodVoice, commentTotal.getGoodVoice()));
                tvJishu.setText(getResources().getString(R.string.HighLevel, commentTotal.getHighLevel()));
                tvTaidu.setText(getResources().getString(R.string.GoodAttitude, commentTotal.getGoodAttitude()));
            }
        }
    }

    /**
     * Casts are unchecked here, so each id in layout_comment_page must belong to a view of the
     * declared type.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_comment_page, this);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvZhunshi = (TextView) view.findViewById(R.id.tvZhunshi);
        tvYinhaoting = (TextView) view.findViewById(R.id.tvYinhaoting);
        tvJishu = (TextView) view.findViewById(R.id.tvJishu);
        tvTaidu = (TextView) view.findViewById(R.id.tvTaidu);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
    }
}
