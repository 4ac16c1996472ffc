/*
 * One key/value pair of extra order detail, read-only; OrderDetailModel keeps a list of these in
 * ext.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 订单详情的扩展信息(key/value)
 */
public class CustomModel extends BaseModel {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
