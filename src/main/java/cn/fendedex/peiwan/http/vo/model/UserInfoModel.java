/*
 * User data returned by the user services: uid, nickname, session token, avatar, mobile number,
 * balance, free counts, bean count and a pay-password flag. The class has only getters, so nothing
 * shown here can change these values once they are filled.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 用户相关的服务请求返回的 model
 *
 */

public class UserInfoModel extends BaseModel {

    private int uid;

    public int getUid() {
        return uid;
    }

    /**
     * 昵称
     */
    private String nickname;
    /**
     * Token意义
     * <p/>
     * 本地存放Token，客户端在需要传用户信息的请求中添加上此Token<br>
     * 当该Token过期时需要登录
     */
    private String token;

    /**
     * 头像
     */
    private String head_img;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 余额
     */
    private double balance;

    /**
     * 免费抢购次数
     */
    private int free_times;

    /**
     * 志愿币数
     */
    private int bean_count;

    /**
     * 是否设置了支付密码
     */
    private boolean is_set_pay_passwd;


    /**
     * 免费抢购，新用户送的抢购次数
     */
    private int send_free_times;

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The balance is a double, unlike the float money values in other models.
     */
    public double getBalance() {
        return balance;
    }

    public int getFree_times() {
        return free_times;
    }

    public int getBean_count() {
        return bean_count;
    }

    /**
     * The accessor takes the field's own name, without a get or is prefix.
     */
    public boolean is_set_pay_passwd() {
        return is_set_pay_passwd;
    }

    public int getSend_free_times() {
        return send_free_times;
    }
}
