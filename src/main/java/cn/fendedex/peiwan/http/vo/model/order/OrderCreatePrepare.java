/*
 * Gathers what an order form needs before an order is created: the other party's uid, avatar and
 * nickname, the allowed pay ways, the game configs, a maximum amount, an entry type and two
 * switches for balance and coupons. All state sits in package-private fields behind getters and
 * setters, with no checks between them. Object fields stay null until set, the ints start at 0 and
 * the booleans at false.
 */
package cn.fendedex.peiwan.http.vo.model.order;

import cn.fendedex.peiwan.http.base.BaseModel;
import cn.fendedex.peiwan.http.vo.model.Game;

import java.util.List;

public class OrderCreatePrepare extends BaseModel {
    String uid;
    String headIco;
    String nickName;
    /**
     * Each getter returns the stored list itself and each setter keeps the caller's list, so a
     * change made through either reference shows up in both.
     */
    List<Integer> payWay;
    List<Game> gameConfigs;
    /**
     * No code here checks any amount against this limit; whatever reads this object must do that.
     */
    int maxAmount;
    int entryType;

    // 是否使用钱包余额
    boolean useBalance;

    // 是否使用折扣
    boolean useCoupons;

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

    public List<Integer> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<Integer> payWay) {
        this.payWay = payWay;
    }

    public List<Game> getGameConfigs() {
        return gameConfigs;
    }

    public void setGameConfigs(List<Game> gameConfigs) {
        this.gameConfigs = gameConfigs;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /**
     * Both switches start false, so balance and coupons are off unless a setter or the loaded data
     * turns them on.
     */
    public boolean isUseBalance() {
        return useBalance;
    }

    public void setUseBalance(boolean useBalance) {
        this.useBalance = useBalance;
    }

    public boolean isUseCoupons() {
        return useCoupons;
    }

    public void setUseCoupons(boolean useCoupons) {
        this.useCoupons = useCoupons;
    }
}
