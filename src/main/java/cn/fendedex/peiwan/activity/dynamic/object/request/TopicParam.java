/*
 * BaseParam subclass whose only added field is the key sent with the request.
 */
package cn.fendedex.peiwan.activity.dynamic.object.request;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 获取话题
 */
public class TopicParam extends BaseParam {

    public String key; //模糊搜索关键字
}
