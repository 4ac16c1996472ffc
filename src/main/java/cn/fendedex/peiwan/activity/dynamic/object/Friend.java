/*
 * Friend entry holding uid, nickName and headIco, with an isSelected flag for picking it.
 */
package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.base.BaseModel;

public class Friend extends BaseModel {
    public int uid;
    public String nickName;
    public String headIco;

    public boolean isSelected; //是否选中
}
