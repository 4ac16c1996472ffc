/*
 * Read-only system config; games reuses Game, so one class serves both system and personal game
 * lists.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 系统配置(SysConfig)：games为系统游戏列表
 */
public class SysconfigModel extends BaseModel {

    private List<Game> games;

    public List<Game> getGames() {
        return games;
    }
}
