package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.vo.model.PageListModel;
import java.util.List;

/**
 * 订单列表一页
 */
public class OrderList extends PageListModel {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
