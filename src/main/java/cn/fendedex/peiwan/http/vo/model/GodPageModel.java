/*
 * Serializable profile page data for one companion. It holds order and follow counts, four
 * percentage ratings, avatar and nickname, and a voice clip with its length. It also holds feed
 * text and pictures, a video with its cover image, game configs, comments, banners and a few
 * flags. Every getter returns the stored reference itself, so a caller that changes a returned
 * list changes this model. Serializing it only succeeds if the Game and Comment elements in its
 * lists are Serializable too.
 */
package cn.fendedex.peiwan.http.vo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大神主页Model
 *
 */
public class GodPageModel implements Serializable {

    private int uid; //大神id

    private int orderCount; //接单数

    private int attentionCount; //关注数

    /**
     * Each of the four ratings is a whole-number percentage, so a value of 95 means 95%.
     */
    private int onTime; // 准时率 %

    private int goodAttitude; // 服务态度 %

    private int goodVoice; // 声音好听 %

    private int highLevel; // 水平高 %

    private String headIco; // 头像

    private String nickName; // 昵称

    private String voice;//声音

    private String feedText; // 文本

    private ArrayList<String> feedPics; // 图片

    private List<Game> gameConfigs; //Games

    /**
     * These two fields have no access modifier, so code in the same package can read or write them
     * without the accessors.
     */
    String videoImage;
    String video;
    private List<Comment> comments; // 评语
    private boolean onOff;
    private boolean isRecommend;//是否是推荐陪玩
    private int entryType; //陪玩类型：1休闲陪玩，2业余高玩，3专业主播
    /**
     * Stored as a plain int; the unit is not set anywhere in this class.
     */
    private int voiceLength;//声音时长
    /**
     * An int here, while GamePrice carries prices as Float.
     */
    private int price; // 最低价格
    /**
     * Declared as ArrayList; getBanners widens it to List, but setBanners still requires an
     * ArrayList.
     */
    private ArrayList<String> banners;
    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }
    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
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

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getFeedText() {
        return feedText;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Unlike getBanners, this getter returns the concrete ArrayList.
     */
    public ArrayList<String> getFeedPics() {
        return feedPics;
    }

    public void setFeedPics(ArrayList<String> feedPics) {
        this.feedPics = feedPics;
    }

    public List<Game> getGameConfigs() {
        return gameConfigs;
    }

    public void setGameConfigs(List<Game> gameConfigs) {
        this.gameConfigs = gameConfigs;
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

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    /**
     * The field is named isRecommend, but its accessors are isRecommend() and setRecommend().
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }
}
