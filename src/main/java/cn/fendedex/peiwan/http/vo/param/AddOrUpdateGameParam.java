package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.vo.model.GamePrice;
import java.util.List;

/**
 * 添加/修改游戏配置(UserGameConfigAdd / UserGameConfigUpdate)
 * heroDesc/gameDesc为空时不设置
 */
public class AddOrUpdateGameParam extends BaseParam {

    private int gameId; // 游戏id
    private String level; // 段位
    private String area; // 大区
    private boolean onOff; // 是否接单
    private List<GamePrice> prices; // 价格表
    private String heroDesc; // 擅长英雄
    private String gameDesc; // 游戏说明

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setPrices(List<GamePrice> prices) {
        this.prices = prices;
    }

    public void setHeroDesc(String heroDesc) {
        this.heroDesc = heroDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }
}
