/*
 * Sends a mobile number and an SMS code as public string fields.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class ReBindMobileParam extends BaseParam {
    public String mobile;
    public String smsCode;
}
