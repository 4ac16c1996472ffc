/*
 * One row of the profile tab on the user's own page. One class serves every row kind: viewType
 * picks the layout, and fields the layout does not read can stay at their defaults. Every field
 * has a setter, so rows can be built in code one at a time.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 我的主页-资料页列表项：viewType取HomePageMeZiliaoAdapter的行类型
 */
public class HomeMeZiliaoData extends BaseModel {

    /**
     * Stays 0 until setViewType is called, so an unset row takes whatever layout the adapter gives
     * row type 0.
     */
    private int viewType; // 行类型
    /**
     * entryType is the companion type and is separate from viewType; swapping the two picks the
     * wrong layout.
     */
    private int entryType; // 陪玩类型
    private String headIco; // 头像
    private String nickName; // 昵称
    private String description; // 个人简介
    private String voice; // 语音
    private int voiceLength; // 语音时长
    private String label; // 个性标签
    private String voiceLabel; // 声音标签
    private int orderCount; // 接单数
    /**
     * Reuses Game, so each entry's onOff and selected flags can be changed from this row.
     */
    private List<Game> gameList; // 游戏列表

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVoiceLabel() {
        return voiceLabel;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<Game> getGameList() {
        return gameList;
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }
}
