/*
 * String-typed counterpart of the long id field in UserParam.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class UserParamS extends BaseParam {
	/**陪玩id**/
	public String id;
}
