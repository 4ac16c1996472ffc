/*
 * Read-only audit status reply with a numeric status and a message; neither has a setter, so only
 * response parsing fills them.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 入驻审核状态(AuditGetStatus)
 * status: 0 审核中, 1 通过, 2 未通过(msg为原因)
 */
public class AuditState extends BaseModel {

    private int status; // 审核状态
    private String msg; // 说明/未通过原因

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
