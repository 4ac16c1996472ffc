/*
 * One home list row whose meaning depends on enterType. Regular rows carry a user's profile,
 * games, price and voice clip from the server. Header rows are filled through the setters and
 * reuse uid and nickName for other data, so code must read enterType before trusting either field.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 首页列表项
 * enterType为列表行类型（0 广告, 1 八妹, 2 八神, 3 头部/占位, 4 空）
 * 头部菜单行借用uid存类型、nickName存游戏名
 */
public class GodsModel extends BaseModel {

    private int enterType; // 行类型
    private int uid; // 用户id
    private String nickName; // 昵称
    private String pic; // 头像
    /**
     * gamePics has a setter while gameNames does not, so rows filled in code can carry images but
     * no game names.
     */
    private List<String> gamePics; // 游戏图片
    private List<String> gameNames; // 游戏名
    /**
     * A float in fen; 2500 shows as 25.00 after dividing by 100.
     */
    private float price; // 价格(分)
    private String voice; // 语音
    private int voiceLength; // 语音时长
    private int orderCount; // 接单数
    private int serviceStatus; // 服务状态
    private boolean authentication; // 是否认证
    private String feedText; // 动态文字

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getGamePics() {
        return gamePics;
    }

    public void setGamePics(List<String> gamePics) {
        this.gamePics = gamePics;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public float getPrice() {
        return price;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public String getFeedText() {
        return feedText;
    }
}
