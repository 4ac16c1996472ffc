/*
 * One page of order ratings; each entry is a Comment, and the total across pages comes from
 * PageListModel.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.vo.model.Comment;
import cn.fendedex.peiwan.http.vo.model.PageListModel;
import java.util.List;

/**
 * 订单评价一页
 */
public class CommentList extends PageListModel {

    private List<Comment> list;

    public List<Comment> getList() {
        return list;
    }
}
