/*
 * Holds lowercase reason strings that name the purpose of an SMS verification code.
 */
package cn.fendedex.peiwan.constant;

public class SmsReasonConst {
	/**
	 * 短信验证码
	 */

	//登陆
	public static final String SMS_REASON_LOGIN = "login";



	/**
	 * Has no description; like the other reasons, its value is a single lowercase word.
	 */
	public static final String SMS_REASON_REGISTER = "register";

	//找回密码
	public static final String SMS_REASON_FIND_PWD = "findpwd";

	/**
	 * The value "bindmobileandpaypwd" further down is this value followed by "andpaypwd", so the
	 * two must stay distinct strings.
	 */
	public static final String SMS_REASON_BINDMOBILE = "bindmobile";

	//设置支付密码
	public static final String SMS_REASON_PAY_PWD = "paypwd";

	//绑定手机和支付密码
	public static final String SMS_REASON_BINDMOBILE_AND_PAYPWD = "bindmobileandpaypwd";


}
