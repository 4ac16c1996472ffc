/*
 * Adds a list of ShareModel entries to the paging data inherited from PageListModel; the list is
 * null until set.
 */
package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.vo.model.PageListModel;

import java.util.List;

public class ListShare extends PageListModel {
    private List<ShareModel> list;

    public List<ShareModel> getList() {
        return list;
    }

    public void setList(List<ShareModel> list) {
        this.list = list;
    }


}
