// Replaces iPayNow's PreSignMessageUtil: joins the order fields into the string to be signed
// (key=value pairs of the non-empty fields, sorted by key, joined by '&'). Plain stand-in.
package com.ipaynow.wechatpay.plugin.utils;

import java.util.Map;
import java.util.TreeMap;

public class PreSignMessageUtil {

    public String appId;
    public String notifyUrl;
    public String mhtOrderNo;
    public String mhtOrderName;
    public String mhtOrderDetail;
    public String mhtOrderAmt;
    public String mhtOrderType;
    public String mhtCurrencyType;
    public String mhtOrderTimeOut;
    public String mhtOrderStartTime;
    public String mhtCharset;
    public String mhtReserved;
    public String payChannelType;
    public String consumerId;
    public String consumerName;

    public String generatePreSignMessage() {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appId", appId);
        fields.put("notifyUrl", notifyUrl);
        fields.put("mhtOrderNo", mhtOrderNo);
        fields.put("mhtOrderName", mhtOrderName);
        fields.put("mhtOrderDetail", mhtOrderDetail);
        fields.put("mhtOrderAmt", mhtOrderAmt);
        fields.put("mhtOrderType", mhtOrderType);
        fields.put("mhtCurrencyType", mhtCurrencyType);
        fields.put("mhtOrderTimeOut", mhtOrderTimeOut);
        fields.put("mhtOrderStartTime", mhtOrderStartTime);
        fields.put("mhtCharset", mhtCharset);
        fields.put("mhtReserved", mhtReserved);
        fields.put("payChannelType", payChannelType);
        fields.put("consumerId", consumerId);
        fields.put("consumerName", consumerName);
        StringBuilder message = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null && field.getValue().length() > 0) {
                if (message.length() > 0) {
                    message.append('&');
                }
                message.append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return message.toString();
    }
}
