package cn.fendedex.peiwan.http.vo.param;

/**
 * 首页列表(HomeList)：gameId 0 为全部游戏，type 1 八妹, 2 八神
 */
public class GetHomeGodsParam extends GetListParam {

    private int gameId; // 游戏id
    private int type; // 类型

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
