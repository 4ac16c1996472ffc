package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 发送验证码(sms.send_vcode / sms.send_voice_vcode)的返回，内容不读取
 */
public class SendSmsCodeModel extends BaseModel {
}
