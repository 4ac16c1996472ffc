package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 验证码登录(account.login_with_no_passwd)：vcode_type 0 短信, 1 语音
 */
public class LoginByVcodeParam extends BaseParam {

    private String mobile; // 手机号
    private String vcode; // 验证码
    private int vcode_type; // 验证码类型

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVcode_type(int vcode_type) {
        this.vcode_type = vcode_type;
    }
}
