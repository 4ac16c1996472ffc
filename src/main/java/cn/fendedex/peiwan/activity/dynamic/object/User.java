package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 动态里的用户（发布人、评论人、@的好友）
 */
public class User extends BaseModel {
    public int uid;
    public String nickName;
    public String headIco;
    public int entryType; //陪玩类型

    /**
     * Picker state kept on the client, not a server field.
     */
    public boolean isSelected; //是否选中

    public int getUid() {
        return uid;
    }

    public int getEntryType() {
        return entryType;
    }
}
