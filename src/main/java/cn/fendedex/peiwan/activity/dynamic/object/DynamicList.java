/*
 * Wraps one page of Dynamic items in the list field of a PageListModel.
 */
package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.vo.model.PageListModel;

import java.util.List;

public class DynamicList extends PageListModel {

    public List<Dynamic> list;

}
