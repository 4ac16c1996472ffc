/*
 * Adds a single String id field to what BaseParam already carries.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

public class CommentTotalParam extends BaseParam{
    public String id;//主播id
}
