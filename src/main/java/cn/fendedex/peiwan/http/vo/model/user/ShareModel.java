/*
 * Carries a single public String, number, read and written directly with no accessor.
 */
package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;

public class ShareModel extends BaseModel {
    public String number;
}
