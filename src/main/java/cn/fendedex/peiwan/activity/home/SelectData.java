/*
 * Immutable filter value: the constructor sets all three fields once, and they are only read
 * afterwards. With no setters, changing the filter means building a new SelectData.
 */
package cn.fendedex.peiwan.activity.home;

/**
 * 首页选中的游戏筛选，保存在Paper的"selectData"
 * type 1 为默认(全部)，gameId 0 为全部游戏
 */
public class SelectData {

    private int type;
    private int gameId;
    private String gameName;

    public SelectData(int type, int gameId, String gameName) {
        this.type = type;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public int getType() {
        return type;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
