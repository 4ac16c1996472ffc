/*
 * Data for the "my companion" screen: avatar, nickname, fan and follow counts, count, entry
 * status, today's income, a game list and an on/off switch. Each value is exposed through a plain
 * getter and setter.
 */
package cn.fendedex.peiwan.http.vo.model;

import java.util.List;

/**
 * 我的陪玩界面信息
 */
public class PeiwanMyInfo {

    private String headIco; //头像

    private String nickName; //昵称

    /**
     * Both counters have no access modifier and default to 0 until set.
     */
    int fansCount;//粉丝数

    int attentCount;//关注数

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentCount() {
        return attentCount;
    }

    public void setAttentCount(int attentCount) {
        this.attentCount = attentCount;
    }

    private int count;

    //个人设置
    private int entryStatus; //陪玩状态

    /**
     * Income is held as a float.
     */
    private float todayIncome; //今日收入

    /**
     * Read and written only through getGameIcos and setGameIcos, whose names differ from the field
     * name games.
     */
    private List<Game> games; //游戏图标列表

    private boolean onOff; //on ; off

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(int entryStatus) {
        this.entryStatus = entryStatus;
    }

    public void setTodayIncome(float todayIncome) {
        this.todayIncome = todayIncome;
    }

    public float getTodayIncome() {
        return todayIncome;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Game> getGameIcos() {
        return games;
    }

    public void setGameIcos(List<Game> GameIcos) {
        this.games = GameIcos;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

}
