// Replaces iPayNow's ResponseParams (the result of a WeChat payment). Plain stand-in.
package com.ipaynow.wechatpay.plugin.manager.route.dto;

public class ResponseParams {

    public String respCode;
    public String errorCode;
    public String respMsg;
}
