/*
 * Carries the id as a String, an int type code and free text.
 */
package cn.fendedex.peiwan.activity.dynamic.object.request;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 动态举报 请求参数
 */

public class ReportDynamicParam extends BaseParam {

    public String id;
    public int type;
    public String text;
}
