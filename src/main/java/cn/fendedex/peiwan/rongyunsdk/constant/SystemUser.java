/*
 * Names the fixed user ids that mark system accounts and checks a target id against them by exact
 * string match.
 */
package cn.fendedex.peiwan.rongyunsdk.constant;

import android.text.TextUtils;

/**
 * 系统用户
 */
public class SystemUser {
	
	public static final String SYSTEM_ID_SERVICE = "0"; //客服ID

	public static final String SYSTEM_ID_OFFICIAL = "1"; //官方

	public static final String SYSTEM_ID_ORDER = "2";	 //订单

	public static final String SYSTEM_ID_XIAOBATUIJIAN = "10"; //小霸推荐
	
	/**
	 * isSystemUser
	 *
	 * @param targetId 用户的ID
	 */
	public static boolean isSystemUser(String targetId){
		// Null or empty ids return false, and so does "01", since only "0", "1", "2" and "10"
		// match.
		if (!TextUtils.isEmpty(targetId)) {
			if(SYSTEM_ID_SERVICE.equals(targetId)
				|| SYSTEM_ID_OFFICIAL.equals(targetId)
				|| SYSTEM_ID_ORDER.equals(targetId)
				|| SYSTEM_ID_XIAOBATUIJIAN.equals(targetId)
				){
				return true;
			}
		}
		return false;
	}

}
