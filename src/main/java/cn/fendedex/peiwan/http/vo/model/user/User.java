package cn.fendedex.peiwan.http.vo.model.user;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 用户资料(UserGet)
 */
public class User extends BaseModel {

    private String uid; // 用户id
    private String nickName; // 昵称
    private String headIco; // 头像
    private List<String> banners; // 主页图片
    private int sex; // 性别 0女 1男
    private String birthday; // 生日 yyyy-MM-dd 00:00:00
    private String constellation; // 星座
    private String occupation; // 职业
    private String interest; // 兴趣
    private String description; // 个人简介
    private String label; // 个性标签(逗号分隔)
    private String voiceLabel; // 声音标签(逗号分隔)
    private String voice; // 语音
    private int voiceLength; // 语音时长
    private String mobile; // 手机号
    private String bindMobile; // 绑定手机
    private int entryType; // 陪玩类型 1八妹 2八神
    private int enterStatus; // 入驻状态 1已通过
    private boolean onOff; // 是否接单
    private boolean remind; // 是否提醒完善资料

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIco() {
        return headIco;
    }

    public List<String> getBanners() {
        return banners;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getInterest() {
        return interest;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getVoiceLabel() {
        return voiceLabel;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public int getEntryType() {
        return entryType;
    }

    public int getEnterStatus() {
        return enterStatus;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public boolean isRemind() {
        return remind;
    }
}
