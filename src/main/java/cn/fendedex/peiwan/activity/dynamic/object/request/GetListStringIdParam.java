/*
 * Adds a string id, which can only be set, to the paging fields inherited from GetListParam.
 */
package cn.fendedex.peiwan.activity.dynamic.object.request;

import cn.fendedex.peiwan.http.vo.param.GetListParam;

/**
 * 带字符串id的分页请求
 */
public class GetListStringIdParam extends GetListParam {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
