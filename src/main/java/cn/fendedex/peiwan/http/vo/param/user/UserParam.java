/*
 * Adds one long id to BaseParam; UserParamS holds the same id as a String.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class UserParam extends BaseParam {
	/**陪玩id**/
	public long id;
}
