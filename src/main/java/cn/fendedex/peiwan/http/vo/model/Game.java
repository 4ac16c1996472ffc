/*
 * Game settings shared by the system game list and a companion's own game setup. Most fields are
 * read-only; only onOff and selected have setters, so a screen can toggle order taking and track
 * selection in place.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 游戏配置（系统游戏列表/陪玩的游戏设置）
 * 价格单位为分；hourPrice/timesPrice为null表示不提供该计价方式
 */
public class Game extends BaseModel {

    private int id; // 游戏id，0为本地的添加项
    private String name; // 游戏名
    private String ico; // 游戏图标
    private int type; // 类型
    private String level; // 段位（系统列表里逗号分隔）
    private String area; // 大区（逗号分隔）
    private String heroDesc; // 擅长英雄
    private String gameDesc; // 游戏说明
    private List<GamePrice> prices; // 价格表
    /**
     * In fen like the other prices, so 1500 shows as 15.00 after dividing by 100.
     */
    private float minPrice; // 最低价
    /**
     * Boxed so the value can be null; assigning a null Float to a float unboxes it and throws
     * NullPointerException, so test hourPrice and timesPrice before any arithmetic.
     */
    private Float hourPrice; // 每小时价格
    private Float timesPrice; // 每局价格
    private boolean authentication; // 是否已认证
    private boolean onOff; // 是否接单
    private int reMainUpdatePriceTimes; // 剩余改价次数
    /**
     * Set only through setSelected; nothing else here changes it.
     */
    private boolean selected; // 界面选中状态

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public int getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getArea() {
        return area;
    }

    public String getHeroDesc() {
        return heroDesc;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public List<GamePrice> getPrices() {
        return prices;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public Float getHourPrice() {
        return hourPrice;
    }

    public Float getTimesPrice() {
        return timesPrice;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public int getReMainUpdatePriceTimes() {
        return reMainUpdatePriceTimes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
