package cn.fendedex.peiwan.activity.dynamic.object;

import cn.fendedex.peiwan.http.base.BaseModel;

import java.util.ArrayList;

public class Dynamic extends BaseModel {

    /**
     * Post as returned by the server. Fields below the extension marker hold list display state,
     * not post data.
     */
    public int id;
    public User createBy;
    /**
     * long here, while id above is an int. The request classes use other types again: Long and
     * String.
     */
    public long topicId; //话题id
    public String topicName; //话题名称
    public String title;//标题
    public String text;//内容
    public String address; //地址信息
    public ArrayList<String> images; //图片
    public String video; //视频
    public String videoImage; //视频封面
    /**
     * Full User objects. When posting, DynamicAddParam sends only the friends' ids.
     */
    public ArrayList<User> atFriends;//好友列表
    public int likeNum;     //点赞数量
    public boolean isTouchLike; //是否已点赞
    public boolean isAttention; //是否已关注
    public int commentNum;  //评论数量
    //扩展
    public boolean isShowAll; //文本是否显示全部
    public boolean isEmpty;//是否是占位空白Item
}
