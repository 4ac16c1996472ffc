/*
 * Bundles what the ratings tab of the user's own page shows: the user id, the comments and their
 * summary. Every field has a setter, so code can fill an instance directly rather than only
 * through parsing.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import java.util.List;

/**
 * 我的主页-评价页数据
 */
public class HomeMePingjiaData extends BaseModel {

    private long uid; // 用户id
    private List<Comment> commentList; // 评价列表
    private CommentTotal commentTotal; // 评价统计

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public CommentTotal getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(CommentTotal commentTotal) {
        this.commentTotal = commentTotal;
    }
}
