/*
 * Holds int codes for the verification-code form: 0 for text, 1 for voice.
 */
package cn.fendedex.peiwan.constant;

public class VcodeTypeId {

	/**
	 * 文本验证码
	 */
	public static final int VCODE_TXT = 0;
	
	/**
	 * 语音验证码
	 */
	public static final int VCODE_VOICE = 1;

}
