/*
 * Write-only parameter object filled through setters. pid is a primitive long, so a comment whose
 * pid is never set sends 0.
 */
package cn.fendedex.peiwan.activity.dynamic.object.request;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 评论动态(FeedCommentAdd)：id为动态id，pid为回复的评论id
 */
public class CommentAddParam extends BaseParam {

    private String id; // 动态id
    private String content; // 内容
    private long pid; // 回复的评论id

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
