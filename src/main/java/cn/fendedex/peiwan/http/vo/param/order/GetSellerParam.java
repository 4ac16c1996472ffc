/*
 * Adds a single long id field to BaseParam and nothing else.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.base.BaseParam;

public class GetSellerParam extends BaseParam {
	public long id;
}
