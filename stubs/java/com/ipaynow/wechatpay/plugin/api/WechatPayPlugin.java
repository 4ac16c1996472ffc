// Replaces iPayNow's WechatPayPlugin. Billing stays in force: no payment is ever made here, every pay()
// answers the receiver on the main thread with respCode "02" (cancelled), so the app's own cancel/refund
// path runs. Plain stand-in.
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;

public class WechatPayPlugin {

    private static final WechatPayPlugin INSTANCE = new WechatPayPlugin();

    private ReceivePayResult mReceiver;

    public static WechatPayPlugin getInstance() {
        return INSTANCE;
    }

    public WechatPayPlugin init(Activity activity) {
        return this;
    }

    public WechatPayPlugin setCallResultReceiver(ReceivePayResult receiver) {
        mReceiver = receiver;
        return this;
    }

    public void pay(String signedRequest) {
        final ReceivePayResult receiver = mReceiver;
        if (receiver == null) {
            return;
        }
        final ResponseParams params = new ResponseParams();
        params.respCode = "02";
        params.errorCode = "";
        params.respMsg = "用户取消支付";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onIpaynowTransResult(params);
            }
        });
    }
}
