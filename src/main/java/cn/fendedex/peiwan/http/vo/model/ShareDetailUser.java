/*
 * Read-only invited user with avatar, nickname and reward; money is in fen, so 300 shows as 3.00.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 邀请的用户
 */
public class ShareDetailUser extends BaseModel {

    private String headImg; // 头像
    private String nickName; // 昵称
    private float money; // 奖励金额(分)

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public float getMoney() {
        return money;
    }
}
