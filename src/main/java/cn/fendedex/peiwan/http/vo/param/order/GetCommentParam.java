/*
 * Adds a long id to whatever GetListParam already carries.
 */
package cn.fendedex.peiwan.http.vo.param.order;

import cn.fendedex.peiwan.http.vo.param.GetListParam;

public class GetCommentParam extends GetListParam{
	/**主播id*/
	public long id;
}
