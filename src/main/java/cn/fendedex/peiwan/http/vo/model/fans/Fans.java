/*
 * Read-only entry for one fan: user id, companion type, avatar, nickname and the fan's game names
 * and icons as two separate lists. uid is a long, unlike the int uid in GodsModel and
 * HomePageModel, so compare ids as longs.
 */
package cn.fendedex.peiwan.http.vo.model.fans;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 粉丝
 */
public class Fans extends BaseModel {

    private long uid; // 用户id
    private int entryType; // 陪玩类型
    private String headIco; // 头像
    private String nickName; // 昵称
    private List<String> gameNames; // 游戏名
    private List<String> gameIcos; // 游戏图标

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

    public List<String> getGameIcos() {
        return gameIcos;
    }
}
