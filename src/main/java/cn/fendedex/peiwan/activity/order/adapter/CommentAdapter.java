/*
 * Renders Comment objects in item_list_comment rows by handing each one to the CommentView in the
 * row.
 */
package cn.fendedex.peiwan.activity.order.adapter;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.widget.CommentView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter {


    public CommentAdapter(List data) {
        super(R.layout.item_list_comment, data);
    }

    @Override
    protected final void convert(BaseViewHolder holder, Object item) {
        // Items are cast to Comment, so a list holding any other type throws ClassCastException
        // when its row is bound.
        Comment comment=(Comment)item;
        CommentView commentView=holder.getView(R.id.commentView);
        commentView.setData(comment);
    }
}
