// Replaces Alipay's PayTask. Billing stays in force: no payment is ever made here, every pay() answers
// "cancelled by the user" (resultStatus 6001), so the app's own failure path runs. Plain stand-in.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
