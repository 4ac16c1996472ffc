/*
 * Sends a single String id as a public field on top of BaseParam.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class GetMaxObtainMoneyParam extends BaseParam {
    public String id;
}
