package cn.fendedex.peiwan.http.vo.model.sys;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 首页游戏菜单项
 */
public class GameMenu extends BaseModel {

    private int id; // 游戏id
    private String name; // 名称
    private String ico; // 图标

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco() {
        return ico;
    }
}
