/*
 * One page of followed users, with the overall count inherited from PageListModel.
 */
package cn.fendedex.peiwan.http.vo.model.fans;

import cn.fendedex.peiwan.http.vo.model.PageListModel;
import java.util.List;

/**
 * 关注列表一页
 */
public class AttentionList extends PageListModel {

    private List<Attention> list;

    public List<Attention> getList() {
        return list;
    }
}
