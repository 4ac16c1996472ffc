package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 分页请求：page从1开始
 */
public class GetListParam extends BaseParam {

    private int page; // 页码
    private int pageSize; // 每页条数

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
