/*
 * One page of income entries, with the overall count inherited from PageListModel.
 */
package cn.fendedex.peiwan.http.vo.model;

import java.util.List;

/**
 * 收入明细一页
 */
public class InComeList extends PageListModel {

    private List<Income> list;

    public List<Income> getList() {
        return list;
    }
}
