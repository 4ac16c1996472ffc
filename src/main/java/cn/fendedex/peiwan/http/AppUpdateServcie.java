/*
 * Asks the server whether an update exists with a blocking HttpWorker.doPost using method
 * "app.update", then passes each "app" entry to an AppUpdateHandler. A forced update prompts
 * through startUpdate. A non-forced one offers to install an APK already saved at its Base64-named
 * path; if there is none, it downloads in the background on Wi-Fi when allowed, or else prompts.
 * Any exception, including a missing JSON key, is logged and ends the check.
 */
package cn.fendedex.peiwan.http;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.RequestParam;
import cn.fendedex.peiwan.http.base.net.HttpWorker;
import cn.fendedex.peiwan.http.base.net.NetworkUtil;
import cn.fendedex.peiwan.util.codec.Base64;
import cn.fendedex.peiwan.util.download.DownLoadFileUtils;
import cn.fendedex.peiwan.util.log.Logger;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdateServcie {
	//isAlways 是否每次都调用该更新
	public static void updateApp(AppUpdateHandler versionhandler, boolean showLatestToast, boolean isAlways, boolean downloadInBack){
        // With no network the method returns silently, even when showLatestToast is true.
        if (!NetworkUtil.isNetworkAvailable(PwApplication.getInstance())) {
            return;
        }

        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            String respString = HttpWorker.doPost(gson.toJson(new RequestParam("app.update", new BaseParam())));
            JSONObject jsonObject = new JSONObject(respString);
            JSONObject data = jsonObject.getJSONObject("data");
            // optBoolean defaults to false, so a missing need_update counts as already up to date.
            final boolean need_update = data.optBoolean("need_update");
            if (!need_update) {
                if (showLatestToast) {
                    FendedexAppToast.toast("程序已经是最新了");
                }
                return;
            }

            JSONArray content = data.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject obj = content.getJSONObject(i);

                String type = obj.getString("type");
                String download_url = obj.getString("download_url");
                // getInt still requires vesion_code: a missing or non-numeric value throws and
                // ends the loop through the catch below.
                obj.getInt("vesion_code");
                String vesion_name = obj.getString("vesion_name");
                boolean force_update = obj.getBoolean("force_update");
                
	            if ("app".equals(type)) {
	            	// Both names come from Base64 of the trimmed URL under the download folder.
	            	// path matches the name AppUpdateHandler gives a finished background download;
	            	// pathInBack is the in-progress name.
	            	String path = DownLoadFileUtils.getStorageDownLoadPath()+"/"+Base64.encode(download_url.trim().getBytes())+".apk";
	            	String pathInBack = DownLoadFileUtils.getStorageDownLoadPath()+"/"+Base64.encode(download_url.trim().getBytes())+"_downloading.apk";
	            	
	                if (force_update) {//强制更新
	                    String update_desc = obj.getString("update_desc");
	                    boolean need_alert = obj.getBoolean("need_alert");
	                	// isAlways prompts on every check; otherwise the server's need_alert
	                	// decides. With both false, nothing is shown.
	                	if(isAlways){
		                	versionhandler.startUpdate(force_update,vesion_name,update_desc, download_url);
	                	}else if(need_alert){
	                		versionhandler.startUpdate(force_update,vesion_name,update_desc, download_url);
	                	}
	                }else{
	                	File file = new File(path);
	                	// A background download finished earlier, so installing is offered instead
	                	// of downloading again.
	                	if(file.exists()){
							versionhandler.alertInstallDialog(vesion_name,path);
	                	}else{
		                	// Background download needs both Wi-Fi and the caller's
		                	// downloadInBack; otherwise the user is prompted under the same
		                	// isAlways/need_alert rule.
		                	if(NetworkUtil.isWifi(PwApplication.getInstance()) && downloadInBack){
		                		// 后台升级
								versionhandler.startDownInBack(download_url.trim(),pathInBack);
		                	}else{
	                            String update_desc = obj.getString("update_desc");
	                            boolean need_alert = obj.getBoolean("need_alert");
	                            if(isAlways){
	                                versionhandler.startUpdate(force_update,vesion_name,update_desc, download_url);
	                            }else if(need_alert){
	                                versionhandler.startUpdate(force_update,vesion_name,update_desc, download_url);
	                            }
		                	}
	                	}
	                }
	            }else{
	            	// A non-"app" entry also triggers the up-to-date toast, so with several
	            	// entries the toast can appear more than once.
	            	if(showLatestToast){
	                    FendedexAppToast.toast("程序已经是最新了");
	            	}
	            }
            }
        } catch (Exception e) {
            Logger.error("AppUpdateServcie", "updateApp", "查询App更新信息出现异常", e);
        }
	}
}
