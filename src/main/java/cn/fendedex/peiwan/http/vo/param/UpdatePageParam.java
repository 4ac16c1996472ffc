package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;
import java.util.ArrayList;

/**
 * 修改个人资料(UserUpdate)：只改设置过的字段
 * All fields are boxed, so the unset ones are sent as null (= unchanged) rather than 0/false.
 */
public class UpdatePageParam extends BaseParam {

    private String nickName; // 昵称
    private String head; // 头像
    private String voice; // 语音
    private Integer voiceLength; // 语音时长
    private ArrayList<String> pics; // 主页图片
    private Integer sex; // 性别
    private String birthday; // 生日 yyyy-MM-dd
    private String description; // 个人简介
    private String constellation; // 星座
    private String occupation; // 职业
    private String interest; // 兴趣
    private String label; // 个性标签
    private String voiceLabel; // 声音标签
    private Boolean onOff; // 是否接单

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }

    public void setOnOff(Boolean onOff) {
        this.onOff = onOff;
    }
}
