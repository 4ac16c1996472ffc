/*
 * Checks with the server whether the stored login token is still valid, and sets the JPush alias
 * for the logged-in user. validToken does nothing when the stored uid is 0 or less. When the
 * server reports the token as valid, a non-empty returned token replaces the stored one; when it
 * reports it as invalid, the stored user info is cleared. setJpushAlias registers the uid as a
 * decimal string and only logs the result code.
 */
package cn.fendedex.peiwan.service;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.http.FendedexHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.ValidTokenModel;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.util.StringUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.log.Logger;

import java.util.Set;

public class ValidTokenService {

	/**
	 * 验证token是否有效，无效则清空用户信息
	 */
	public static void validToken(){
		int uid = FendedexAppPrefs.getUid();
		if(uid <= 0) return;
		UidParam param = new UidParam();
		param.setUid(uid);
		new FendedexHttpService(new OnTaskResultListener() {
			@Override
			public void onProcessData(int taskId, Object data, Object... params) throws Exception {
				// The response data is cast without a type check, so a response of another type
				// throws inside this callback.
				ValidTokenModel validTokenModel = (ValidTokenModel) data;
				if(validTokenModel.is_valid()) {
					// A valid response with an empty token keeps the token that is already stored.
					if(StringUtil.isNotEmpty(validTokenModel.getToken())) {
						FendedexAppPrefs.setToken(validTokenModel.getToken());
					}
				}else{ //token失效，清空用户信息
					FendedexAppPrefs.emptyUserInfo();
				}
			}

			@Override
			public void onException(int taskId, Exception exception,
					Object... params) {
				exception.printStackTrace();
			}
		}).start("account.valid_token", param, ValidTokenModel.class);
	}
	
	/**
	 * 设置或重置极光别名
	 */
	public static void setJpushAlias() {
		int uid = FendedexAppPrefs.getUid();
		if (uid > 0){
			JPushInterface.setAlias(PwApplication.getInstance(), uid + "", new TagAliasCallback() {
				@Override
				public void gotResult(int code, String alias, Set<String> tags) {
					Logger.info("bindJpush","TagAliasCallback","code:"+code+",alias:"+alias);
				}
			});
		}
	}
}
