/*
 * Holds the data for a seller's profile page: identity, avatar, game icons and names, a feed text,
 * four rating tallies, and counts of orders, fans and follows plus today's income. Every field is
 * package-private and reached only through getters and setters that store and return values as
 * given. Lists and strings are null until set, and ints start at 0.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;

import java.util.List;

/**
 * 卖家个人主页信息
 */
public class SellerInfo extends BaseModel {
    String uid;
    String headIco;
    String nickName;
    /**
     * Kept apart from gameNames further down; no code here ties the two lists to the same length
     * or order, so a reader pairing icons with names must check this itself.
     */
    List<String> gameIcos;
    String feedText;
    /**
     * Same four tallies as in CommentTotal, but held as separate fields with no link to that
     * class.
     */
    int onTime;
    int goodAttitude;
    int goodVoice;
    int highLevel;
    int orderCount;
    /**
     * Stored as an int, unlike the float amounts in InComeTotal and Quota, so any fractional part
     * is lost before it gets here.
     */
    int todayIncome;
    int fansCount;
    int attentCount;
    List<String> gameNames;
    /**
     * A separate string from headIco; both are stored and returned on their own, and neither is
     * derived from the other.
     */
    String head;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public List<String> getGameIcos() {
        return gameIcos;
    }

    public void setGameIcos(List<String> gameIcos) {
        this.gameIcos = gameIcos;
    }

    public String getFeedText() {
        return feedText;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }

    public int getGoodAttitude() {
        return goodAttitude;
    }

    public void setGoodAttitude(int goodAttitude) {
        this.goodAttitude = goodAttitude;
    }

    public int getGoodVoice() {
        return goodVoice;
    }

    public void setGoodVoice(int goodVoice) {
        this.goodVoice = goodVoice;
    }

    public int getHighLevel() {
        return highLevel;
    }

    public void setHighLevel(int highLevel) {
        this.highLevel = highLevel;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(int todayIncome) {
        this.todayIncome = todayIncome;
    }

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

    public List<String> getGameNames() {
        return gameNames;
    }

    public void setGameNames(List<String> gameNames) {
        this.gameNames = gameNames;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
