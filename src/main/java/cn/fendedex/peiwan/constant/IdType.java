/*
 * Holds int codes for identity kinds, user actions, service states and price units, grouped only
 * by name prefix.
 */
package cn.fendedex.peiwan.constant;

public class IdType {

    // 正常
    public static final int ID_COMMON = 0;

	public static final int ID_PEIWAN = 1;

    public static final int ID_BASHEN = 2;

    /**
     * The ACTION_ values 1 and 2 reuse the numbers of ID_PEIWAN and ID_BASHEN, so a bare int tells
     * nothing without knowing which group it came from.
     */
    public static final int ACTION_MY_ORDER = 1;

    public static final int ACTION_MY_SERVICE_ORDER = 2;

    // 验证身份操作
    public static final int ACTION_CHECK_ID = 3;

    public static final int ACTION_MY_DISCOUNT = 4;

	/** 服务状态 :接单成功 */
	public static final int SERVICE_STATE_1 = 1;

	/** 服务状态 :进行中*/
	public static final int SERVICE_STATE_2 = 2;

	/** 服务状态 : 已完成 */
	public static final int SERVICE_STATE_3 = 3;

    public static final int PRICE_XIAOSHI = 1;

    public static final int PRICE_JU = 2;
}
