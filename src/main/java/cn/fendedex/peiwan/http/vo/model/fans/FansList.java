/*
 * One page of fans, with the overall count inherited from PageListModel.
 */
package cn.fendedex.peiwan.http.vo.model.fans;

import cn.fendedex.peiwan.http.vo.model.PageListModel;
import java.util.List;

/**
 * 粉丝列表一页
 */
public class FansList extends PageListModel {

    private List<Fans> list;

    public List<Fans> getList() {
        return list;
    }
}
