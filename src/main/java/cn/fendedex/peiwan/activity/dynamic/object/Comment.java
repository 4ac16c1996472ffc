/*
 * Holds one comment, with a nested Comment as the reply target, so a reply chain forms a linked
 * list through parent. Only likeNum and touchLike have setters, so the like state can be changed
 * in place while the other fields stay as received.
 */
package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 动态的评论：parent为被回复的评论
 */
public class Comment extends BaseModel {

    private long commentId; // 评论id
    private String content; // 内容
    private String createAt; // 时间
    private User createBy; // 评论人
    private int likeNum; // 点赞数
    private boolean touchLike; // 是否已点赞
    private Comment parent; // 被回复的评论

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public User getCreateBy() {
        return createBy;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isTouchLike() {
        return touchLike;
    }

    public void setTouchLike(boolean touchLike) {
        this.touchLike = touchLike;
    }

    public Comment getParent() {
        return parent;
    }
}
