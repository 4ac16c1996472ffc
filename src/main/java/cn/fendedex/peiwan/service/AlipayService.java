/*
 * Starts an Alipay payment and reports its outcome through an Android Handler. The PayModel
 * overload rejects an empty request string with a toast, then hands the string to the String
 * overload. That overload runs the blocking PayTask call on a new background thread. The SDK's
 * result string is parsed into a key/value map, and one Message goes back to the caller's Handler:
 * what holds the numeric resultStatus (or ERROR_PAY), and obj holds the raw result or an error
 * text.
 */
package cn.fendedex.peiwan.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.fendedex.peiwan.http.vo.model.PayModel;
import cn.fendedex.peiwan.util.StringUtil;
import cn.fendedex.peiwan.util.log.Logger;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.alipay.sdk.app.PayTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AlipayService {

	//支付成功
	public static final int ORDER_PAY_SUCCESS 		= 9000;
	//正在处理中
	public static final int ORDER_HANDLING 			= 8000;
	//订单支付失败
	public static final int ORDER_PAY_FAIL 			= 4000;
	//用户中途取消
	public static final int ORDER_PAY_CANCEL 		= 6001;
	//网络连接出错
	public static final int NETWORK_ERROR    		= 6002;
	//本地自定义错误
	public static final int ERROR_PAY        		= 999;
	
	public static final int RQF_PAY = 1;
	
	public static boolean IS_WZ_ALIPAY_DOING = false;
	static final String CLASS_NAME = AlipayService.class.getSimpleName();

	public static void pay(final Activity activity, final Handler handler, PayModel payModel){
		final String payRequestData = payModel.getAlipay_pay_request();
		
		if(TextUtils.isEmpty(payRequestData)){
			FendedexAppToast.toast("没有获取到支付信息");
			return;
		}
		pay(activity, handler, payRequestData);
	}
	
	public static void pay(final Activity activity, final Handler handler,final String payRequestData){
		
		// The anonymous Thread is used only as a Runnable; it is never started itself, and the
		// separate payThread below runs its run().
		Runnable payRunnable = new Thread() {
			@Override
			public void run() {
				// Exactly one message is sent per call, whether the payment call succeeds, parses
				// empty or throws.
				Message msg = Message.obtain();
				try {
					PayTask alipay = new PayTask(activity);
					String payResult = alipay.pay(payRequestData);
					Logger.debug(CLASS_NAME, "pay", payResult);
					Log.v("tag", "支付宝:"+payResult);
					Map<String, String> payResultMap = parseAlipayResult(payResult);
					if(!payResultMap.isEmpty()){
						// The status code becomes msg.what, so the Handler can switch on the
						// constants above, for example 9000 for success or 6001 for a user cancel.
						msg.what = Integer.valueOf(payResultMap.get("resultStatus"));
					}else{
						msg.what = ERROR_PAY;
						Log.v("tag", "获取支付宝SDK结果为空");
					}
					msg.obj = payResult;
				} catch (Exception e) {
					Logger.error(CLASS_NAME, "pay", "支付宝极简支付出现异常", e);
					msg.what = ERROR_PAY;
					msg.obj = "支付宝极简支付出现异常: "+e.getMessage();
				}
				handler.sendMessage(msg);
			}
		};
		
		// 在后台线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Splits the result on ";" into key=value pairs, then splits each pair on "=". The value is
	 * cut from index 1 to length-1, so a value of "9000" written with its quotes (6 characters)
	 * becomes 9000. Empty or null input gives an empty immutable map, which pay treats as
	 * ERROR_PAY.
	 */
	static Map<String, String> parseAlipayResult(String result){
		Map<String, String> payResultMap = new HashMap<>();
		if (StringUtil.isEmpty(result)) {
			payResultMap = Collections.emptyMap();
		} else {
			// 分割字符串,得出[key=value]对
			String[] resultStrXXX = StringUtil.split(result, ";");
			for (String kv : resultStrXXX) {
				// 分割[key=value]对
				String[] kvp = StringUtil.split(kv, "=");
				String key = kvp[0];
				String value = kvp[1];
				// 去掉前后双引号
				value = StringUtil.substring(value, 1, value.length() - 1);
				payResultMap.put(key, value);
			}
		}
		return payResultMap;
	}
	
}
