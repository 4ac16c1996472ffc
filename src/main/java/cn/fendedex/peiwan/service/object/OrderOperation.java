package cn.fendedex.peiwan.service.object;

import java.io.Serializable;

/**
 * 交给PeiwanService处理的订单操作
 */
public class OrderOperation implements Serializable {
    public String oid; //订单id
    public int oidState; //订单状态
    public String targetId; //聊天对象uid
}
