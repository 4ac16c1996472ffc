/*
 * Adds a single String id field to BaseParam and nothing else.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

public class OrderDetailParam extends BaseParam {
	/**订单号*/
	public String id;
}
