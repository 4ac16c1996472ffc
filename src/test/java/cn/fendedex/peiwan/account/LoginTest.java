/*
 * Drives the login screen under Robolectric. Each test reaches the screen from the splash screen,
 * through the main screen, the me tab and its avatar, then types a mobile number and a code. It
 * checks the toasts shown, what FendedexAppPrefs stores and the IM client's current user. It also
 * checks what the me tab shows after a login. The code sent to a number is read back from
 * AppHost.server(). openLogin must run before any read of the main field, because it is what sets
 * that field.
 */
package cn.fendedex.peiwan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.activity.WebViewActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen, reached from the me tab of the tab host. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Builds an 11-digit number from "137" and eight zero-padded random digits. For example, a
     * random value of 0.0123 gives 1230000, which is padded to "01230000", so the result is
     * "13701230000". SessionTest also uses it, so each login gets a number not used before.
     */
    static String freshMobile() {
        return "137" + String.format("%08d", (long) (Math.random() * 1e8));
    }

    /**
     * Set by openLogin. After the login screen finishes, the voice test reads the me tab's id and
     * name from this screen.
     */
    private MainActivity main;

    private LoginActivity openLogin() {
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        main = AppHost.follow(splash);
        // Tapping the avatar on the me tab while logged out starts the login screen. follow
        // returns the activity that main started.
        main.findViewById(R.id.tabMe).performClick();
        main.findViewById(R.id.ivHead).performClick();
        return AppHost.follow(main);
    }

    /**
     * Settles after the click so that queued work and its toast are done before the test asserts.
     */
    private void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        AppHost.settle();
    }

    @Test
    public void voiceCodeLoginStoresSessionAndShowsUserOnMeTab() {
        LoginActivity login = openLogin();
        String mobile = freshMobile();
        ((EditText) login.findViewById(R.id.edPhone)).setText(mobile);
        // Switching to a voice code must change the button label and show the voice tip.
        click(login, R.id.tvChangeCode);
        assertEquals("获取语音验证", ((TextView) login.findViewById(R.id.tvGetcode)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvTipVoice).getVisibility());
        click(login, R.id.tvGetcode);
        // The code that the server sent to this number, which is used for the correct attempt
        // below.
        String code = AppHost.server().lastSmsCode(mobile);

        ((EditText) login.findViewById(R.id.edCode)).setText(code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tvLogin);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A failed attempt must leave the token at the empty string.
        assertEquals("", FendedexAppPrefs.getToken());

        ((EditText) login.findViewById(R.id.edCode)).setText(code);
        click(login, R.id.tvLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertFalse(FendedexAppPrefs.getToken().isEmpty());
        assertFalse(FendedexAppPrefs.getIM_Token().isEmpty());
        assertEquals(mobile, FendedexAppPrefs.getUserInfo_mobile());
        String uid = String.valueOf(FendedexAppPrefs.getUid());
        // After login the IM client is connected as the uid, written as a string.
        assertEquals(uid, RongIMClient.getInstance().getCurrentUserId());
        assertEquals("ID:" + uid, ((TextView) main.findViewById(R.id.tvId)).getText().toString());
        assertEquals(FendedexAppPrefs.getUserInfo_nickname(), ((TextView) main.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void inputChecksStopBeforeTheServer() {
        LoginActivity login = openLogin();
        // With both fields empty, the phone check comes first. A 7-digit number then passes that
        // check, so the missing code is reported next.
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edPhone)).setText("1371234");
        click(login, R.id.tvLogin);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Asking for a code applies the format check. The server then holds no code for the
        // number, and the button keeps its label.
        click(login, R.id.tvGetcode);
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.server().lastSmsCode("1371234"));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tvGetcode)).getText().toString());
    }

    @Test
    public void weChatLoginWithoutClientAndAgreementPage() {
        LoginActivity login = openLogin();
        // With no WeChat client in the test environment, the screen stays open and no token is
        // stored.
        click(login, R.id.ivLoginWX);
        assertEquals("请安装或者更新微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", FendedexAppPrefs.getToken());

        click(login, R.id.tvProtocol);
        // The agreement link opens a WebView screen, and the test checks the URL it last loaded.
        WebViewActivity page = AppHost.follow(login);
        assertEquals("http://h5.example/h5/terms.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
