/*
 * Carries an account id, real name, bank code, ID number and mobile phone, all as strings.
 */
package cn.fendedex.peiwan.http.vo.param.user;

import cn.fendedex.peiwan.http.base.BaseParam;

public class SendValidateParam extends BaseParam {
	public String  acctId;
	public String  realName;
	public String  sbankCode;
	public String  idNum;
	public String  mobilePhone;
}
