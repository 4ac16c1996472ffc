package cn.fendedex.peiwan.util;

import android.content.Intent;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.activity.event.LoginOutEvent;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import de.greenrobot.event.EventBus;

/**
 * Session helpers for places that are not a BaseActivity (fragments, adapters, views, IM
 * listeners). They start activities from the application, hence FLAG_ACTIVITY_NEW_TASK.
 */
public class LoginUtils {

    /**
     * Same check as BaseActivity.loginCheck: true when a token is stored, else the login screen
     * opens and false is returned.
     */
    public static boolean loginCheck() {
        boolean flag = true;
        if (StringUtil.isEmpty(FendedexAppPrefs.getToken())) {
            openLogin();
            flag = false;
        }
        return flag;
    }

    /**
     * 退出登录: clears the stored user and IM token and leaves the IM server.
     */
    public static void loginOut() {
        FendedexAppPrefs.emptyUserInfo();
        RongyunUtils.logout();
        EventBus.getDefault().post(new LoginOutEvent());
    }

    /**
     * The IM server rejected the token or another device signed in: the session here is over, so it
     * is cleared and the login screen opens; logging in again fetches a new token and reconnects.
     */
    public static void loginToken() {
        FendedexAppPrefs.emptyUserInfo();
        RongyunUtils.disconnect();
        openLogin();
    }

    private static void openLogin() {
        Intent intent = new Intent(PwApplication.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PwApplication.getContext().startActivity(intent);
    }
}
