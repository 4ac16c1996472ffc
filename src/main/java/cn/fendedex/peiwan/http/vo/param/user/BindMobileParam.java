/*
 * Pairs a mobile number with its SMS verification code on top of BaseParam.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class BindMobileParam extends BaseParam {
	/**手机号**/
	public String mobile;
	/**短信验证码*/
	public String  smsCode;
}
