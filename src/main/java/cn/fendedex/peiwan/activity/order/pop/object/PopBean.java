/*
 * Holds one entry of the order pop-up menu as an id and display name, both fixed in the
 * constructor; being Serializable, it can travel in an Intent or Bundle.
 */
package cn.fendedex.peiwan.activity.order.pop.object;

import java.io.Serializable;

/**
 * 订单弹出菜单项：id与PopOrderAdapter.TYPE_*一致（0 帮助, 1 退款, 2 投诉, 3 联系客服）
 */
public class PopBean implements Serializable {

    private int id;
    private String name;

    public PopBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
