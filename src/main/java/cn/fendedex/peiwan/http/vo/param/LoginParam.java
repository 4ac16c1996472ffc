/*
 * Builds a login request whose type field selects among the four TYPE_ values. The remaining
 * public fields serve the different modes: mobile with password or code, and nested QQ or WeChat
 * token objects that stay null unless filled in. Nothing here checks that the filled fields match
 * the chosen type.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class LoginParam extends BaseParam {
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_VCODE = "sms";
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_QQ = "qq";

    /**
     * Meant to hold one of the TYPE_ strings above; any other string is stored without complaint.
     */
    public String type;

    public String mobile;

    public String passwd;

    public String vcode;
    public int vcode_type;

    public String invite_code;

    public Qqparam qq;

    /**
     * Holds the token data that goes with TYPE_WECHAT, as the qq field does for TYPE_QQ.
     */
    public WechatParam wechat;

    public static class Qqparam {
        public String access_token;
        public String openid;
    }

    public static class WechatParam {
        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String openid;
        public String unionid;
        public String scope;
    }
}
