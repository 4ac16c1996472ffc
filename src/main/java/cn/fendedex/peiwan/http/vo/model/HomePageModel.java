/*
 * Read-only personal page data: pricing and service status, the latest post with its pictures and
 * time, a video with its cover, game settings and ratings. No field has a setter, so only
 * reflection-based parsing fills it.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import cn.fendedex.peiwan.http.vo.model.order.CommentTotal;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页(HomePage)
 */
public class HomePageModel extends BaseModel {

    private int uid; // 用户id
    private float price; // 最低价格(分)
    private int serviceStatus; // 服务状态
    private String feedText; // 动态文字
    /**
     * Declared as ArrayList so it can go as is where one is required, such as Intent string-list
     * extras.
     */
    private ArrayList<String> feedPics; // 动态图片
    /**
     * A long in milliseconds, the unit java.util.Date's constructor takes.
     */
    private long feedLastAt; // 动态更新时间(毫秒)
    private String video; // 视频
    private String videoImage; // 视频封面
    private List<Game> gameConfigs; // 游戏配置
    private List<Comment> comments; // 评价
    private CommentTotal commentTotal; // 评价统计

    public int getUid() {
        return uid;
    }

    public float getPrice() {
        return price;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getFeedText() {
        return feedText;
    }

    public ArrayList<String> getFeedPics() {
        return feedPics;
    }

    public long getFeedLastAt() {
        return feedLastAt;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public List<Game> getGameConfigs() {
        return gameConfigs;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public CommentTotal getCommentTotal() {
        return commentTotal;
    }
}
