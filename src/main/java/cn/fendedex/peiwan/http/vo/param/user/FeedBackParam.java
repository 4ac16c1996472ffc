/*
 * Carries a contact mobile, a QQ number and free-text content as plain strings.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class FeedBackParam extends BaseParam {
	public String mobile;
	public String qq;
	public String content;

}
