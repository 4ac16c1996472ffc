/*
 * Sends a mobile number, a message code and a new password as public strings.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class SetPwdParam extends BaseParam {
    public String mobile;
    public String msgCode;
    public String newPassword;
}
