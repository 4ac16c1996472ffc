/*
 * Holds one float amount, which cannot represent decimals such as 0.1 exactly.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class TiixianParam extends BaseParam {
	/**提现金额**/
	public float quota;
}
