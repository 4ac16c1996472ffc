package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 实名认证信息：status 1 已认证
 */
public class AuthInfo extends BaseModel {

    private int status; // 认证状态
    private String realName; // 姓名
    private String idNum; // 身份证号
    private String bankName; // 银行
    private String bankCardNum; // 银行卡号

    public int getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }
}
