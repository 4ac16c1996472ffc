/*
 * Two strings added to BaseParam: an account id and a message code.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class SendShimingParam extends BaseParam {
	/**签约id**/
	public String  acctId;
	
	/**交易验证码**/
	public String  messageCode;
}
