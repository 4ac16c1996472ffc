/*
 * One rating entry with stars, text, time and the rater's avatar and nickname, all read-only. A
 * placeholder row differs from a real one only by its id, so real entries need a positive id. star
 * is a float, so a value such as 4.5 is kept.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 订单评价：id <= 0 表示空的占位行
 */
public class Comment extends BaseModel {

    private int id; // 评价id
    private float star; // 星级
    private String content; // 内容
    private String createAt; // 评价时间
    private String createByHeadIco; // 评价人头像
    private String createByNickName; // 评价人昵称

    public int getId() {
        return id;
    }

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateByHeadIco() {
        return createByHeadIco;
    }

    public String getCreateByNickName() {
        return createByNickName;
    }
}
