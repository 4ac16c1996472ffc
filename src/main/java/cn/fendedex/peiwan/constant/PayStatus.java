/*
 * Holds two int pay-status codes, 10 and 20.
 */
package cn.fendedex.peiwan.constant;

/**
 * 支付状态
 */
public class PayStatus {

	public static final int PAY_ING = 10;

	public static final int PAY_SUCCESS = 20;

}
