/*
 * Holds int pay-type codes; the values 0, 1, 7 and 11 are not contiguous.
 */
package cn.fendedex.peiwan.constant;

/**
 * 支付类型
 */
public class PayType {

	public static final int NONE = 0;

	/** 信用卡支付 */
	public static final int CARD = 1;

	/** 支付宝支付 */
	public static final int ALIPAY = 7;

	/** 微信支付 */
	public static final int WEIXIN = 11;

}
