package cn.fendedex.peiwan.activity.dynamic.object.request;

import cn.fendedex.peiwan.http.base.BaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或编辑动态 请求参数
 */

public class DynamicAddParam extends BaseParam {

    /**
     * Boxed Long, so the topic can be left null when a post has no topic. Dynamic.topicId is a
     * primitive long.
     */
    public Long topicId;//话题id
    public String topicName; //话题名称
    public String title;//标题
    public String text;//内容
    public String address; //地址信息
    public ArrayList<String> images; //图片
    public String video; //视频
    public String videoImage; //视频封面
    /**
     * Ids only. Dynamic.atFriends holds full User objects instead.
     */
    public List<Integer> atFriends;//好友列表id集合


}
