/*
 * Holds five int tallies for comments, read and written only through plain getters and setters
 * with no checks; each field starts at 0, so a tally that is never filled in reads as 0 rather
 * than as missing.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;

public class CommentTotal extends BaseModel {
    int onTime;
    int goodAttitude;
    int goodVoice;
    int highLevel;
    /**
     * Kept apart from the four tallies above, and no code here ties it to their sum.
     */
    int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
