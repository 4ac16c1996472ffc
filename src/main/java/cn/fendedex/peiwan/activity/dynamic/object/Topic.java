/*
 * Read-only topic record: every field has a getter and none has a setter. topicId is a boxed Long,
 * so it can be null, and callers must check it before unboxing.
 */
package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 话题：topicId不大于0的话题只按名称发送
 */
public class Topic extends BaseModel {

    private Long topicId; // 话题id
    private String topicName; // 话题名称
    private String description; // 话题描述
    private String creatorHead; // 创建人头像
    private String creatorNickName; // 创建人昵称
    private int numOfPart; // 参与人数

    public Long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatorHead() {
        return creatorHead;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public int getNumOfPart() {
        return numOfPart;
    }
}
