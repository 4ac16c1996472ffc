/*
 * Read-only entry for a followed user: identity, companion type, games and the latest post with
 * its time, text and pictures. pics is an ArrayList, so it can go as is into APIs that require
 * one, such as Intent string-list extras.
 */
package cn.fendedex.peiwan.http.vo.model.fans;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的人
 */
public class Attention extends BaseModel {

    private long uid; // 用户id
    private int entryType; // 陪玩类型
    private String headIco; // 头像
    private String nickName; // 昵称
    private List<String> gameNames; // 游戏
    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    private String lastAt; // 最近动态时间
    private String text; // 最近动态文字
    private ArrayList<String> pics; // 最近动态图片

    public long getUid() {
        return uid;
    }

    public int getEntryType() {
        return entryType;
    }

    public String getHeadIco() {
        return headIco;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public String getLastAt() {
        return lastAt;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}
