package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 银行
 */
public class Bank extends BaseModel {

    private String code; // 银行编码
    private String name; // 银行名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
