package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 发送验证码
 */
public class SendSmsCodeParam extends BaseParam {

    private String mobile; // 手机号
    private String reason; // 用途

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
