/*
 * Has no fields; receivers learn nothing beyond the fact of its arrival.
 */
package cn.fendedex.peiwan.activity.event;

public class LoginOutEvent { //退出登录事件
}
