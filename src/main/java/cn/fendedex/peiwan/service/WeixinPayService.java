/*
 * Starts a WeChat payment through the ipaynow plugin, using a request that the server has already
 * signed. The field values from NowPayRequestData are copied into PreSignMessageUtil, which builds
 * the string to be signed. The server's signature and sign type are appended to that string, and
 * the result is passed with the activity and the result receiver to WechatPayPlugin. The payment
 * outcome reaches the caller through that ReceivePayResult. No signature is computed in the
 * client.
 */
package cn.fendedex.peiwan.service;

import android.app.Activity;

import cn.fendedex.peiwan.http.vo.model.NowPayRequestData;
import cn.fendedex.peiwan.http.vo.model.PayModel;
import cn.fendedex.peiwan.util.log.Logger;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.wechatpay.plugin.utils.PreSignMessageUtil;

/**
 * 微信支付服务
 * 
 */
public class WeixinPayService {

	private static final String CLASS_NAME = WeixinPayService.class.getSimpleName();
	
	public static void pay(Activity activity, ReceivePayResult result, PayModel payModel){
		// Only this overload checks for null; the second overload expects a non-null
		// NowPayRequestData.
		if(payModel == null || payModel.getNowpay_pay_request() == null){
			FendedexAppToast.toast("服务器数据异常");
			return;
		}
		pay(activity, result, payModel.getNowpay_pay_request());
	}
	
	public static void pay(
			Activity activity, 
			ReceivePayResult result,
			NowPayRequestData nowDate){
		PreSignMessageUtil msg = new PreSignMessageUtil();
		msg.appId = nowDate.app_id;
		msg.notifyUrl = nowDate.notify_url;
		msg.mhtOrderNo = nowDate.mht_order_no;
		msg.mhtOrderName = nowDate.mht_order_name;
		msg.mhtOrderDetail = nowDate.mht_order_detail;
		msg.mhtOrderAmt = nowDate.mht_order_amt;
		msg.mhtOrderType = nowDate.mht_order_type;
		msg.mhtCurrencyType =nowDate.mht_currency_type;
		msg.mhtOrderTimeOut = nowDate.mht_order_time_out;
		msg.mhtOrderStartTime = nowDate.mht_order_start_time;
		msg.mhtCharset = nowDate.mht_charset;
		msg.mhtReserved = nowDate.mht_reserved;
		msg.payChannelType = nowDate.pay_channel_type;
		msg.consumerId = nowDate.consumer_id;
		msg.consumerName = nowDate.consumer_name;
		
		// 生成待签名串
		String preSign = msg.generatePreSignMessage();
		String signature= nowDate.mht_signature;
		String signtype = nowDate.mht_sign_type;
		// For example, a pre-sign string a=1&b=2 with signature S and sign type T becomes
		// a=1&b=2&mhtSignature=S&mhtSignType=T.
		String mhtSignature = preSign + "&mhtSignature=" + signature + "&mhtSignType=" +signtype;
		Logger.info(CLASS_NAME, "result", mhtSignature);

		//传入activity对象、回调对象result和签名后的支付请求串发起支付
		
		WechatPayPlugin.getInstance()
		.init(activity)
		.setCallResultReceiver(result)
		.pay(mhtSignature);

	}
}
