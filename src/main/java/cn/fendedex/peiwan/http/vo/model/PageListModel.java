/*
 * Base for paged replies: each subclass adds its own list, and this class adds the overall count.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 分页列表的公共字段
 */
public class PageListModel extends BaseModel {

    private int totalCount; // 总条数

    public int getTotalCount() {
        return totalCount;
    }
}
