/*
 * Wraps one page of Comment items in the list field of a PageListModel.
 */
package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.vo.model.PageListModel;

import java.util.List;

public class CommentList extends PageListModel {

    public List<Comment> list;
}
