package cn.fendedex.peiwan.http.vo.model;

import java.util.List;

/**
 * Page of GodsModel entries whose paging fields come from PageListModel; list is null until set.
 */
public class GodPageList extends PageListModel {

    private List<GodsModel> list;

    public List<GodsModel> getList() {
        return list;
    }

    public void setList(List<GodsModel> list) {
        this.list = list;
    }
}
