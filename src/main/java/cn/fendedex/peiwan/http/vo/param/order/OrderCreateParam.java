package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * Order creation body. The money fields are floats, so values like 0.1 are not exact and should
 * not be compared with ==.
 */
public class OrderCreateParam extends BaseParam {
	public long id;
	/** 购买数量**/
	public int amount;
	/** 单位 0：单；1：时；2：局；3：单位**/
	public int unit;
	/** 1-游戏陪玩；2-律师；3-咨询**/
	public int orderType;
	/** 订单总价**/
	public float totalMoney;
	public float price;
	/** 游戏ID**/
	public int gameId;
	/** 游戏名**/
	public String gameName;
	/** 大区**/
	public String area;
	/** 段位**/
	public String buyerLevel;
	/** 支付方式**/
	public String payWay;
	/** 是否使用红包**/
	public long couponsID;
	public float couponsMoney;
	public String accountPayPassword;//账户支付密码
	/** 余额支付的金额**/
	public float accountMoney;
	/** 需要支付的金额**/
	public float payMoney;
}
