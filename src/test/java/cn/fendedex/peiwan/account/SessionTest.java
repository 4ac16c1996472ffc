/*
 * Tests two ways a session ends: logging out through the settings screen's confirm dialog, and
 * starting the app with a token the server no longer accepts. launch gives back an
 * ActivityController for the main screen, so a test can pause and resume it. A logged-out state
 * means empty tokens, avatar and name, a uid of -1, no IM user and "未登录" on the me tab. The second
 * test also checks that a TokenExpireReceiver is registered and that response codes passed to
 * BaseService.validateMessage throw and broadcast the expiry action.
 */
package cn.fendedex.peiwan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.activity.user.SettingActivity;
import cn.fendedex.peiwan.http.base.BaseService;
import cn.fendedex.peiwan.receiver.TokenExpireReceiver;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the settings screen, an expired login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Used both to find registered receivers and to count the sent broadcasts that carry this
     * action.
     */
    private static final String TOKEN_EXPIRED = "cn.fendedex.base.action.TOKEN_EXPIRED";

    /**
     * Builds the main screen from the intent that the splash screen started, instead of following
     * it. This gives the caller the controller, so it can drive the lifecycle.
     */
    private ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        AppHost.settle();
        return main;
    }

    @Test
    public void logoutClearsSessionAndMeTabShowsLoggedOut() {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // Logs in after the main screen is up. Opening the me tab must then show a name other than
        // "未登录".
        AppHost.login(LoginTest.freshMobile());
        main.findViewById(R.id.tabMe).performClick();
        assertFalse("未登录".equals(((TextView) main.findViewById(R.id.tvName)).getText().toString()));

        main.findViewById(R.id.ivSet).performClick();
        // Main is paused while settings covers it, and it is resumed after the logout. The me tab
        // is therefore read after a resume, as it would be on a device.
        controller.pause();
        SettingActivity setting = AppHost.follow(main);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tvLoginOut).getVisibility());
        setting.findViewById(R.id.tvLoginOut).performClick();
        AppHost.settle();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("退出登录？", ((TextView) sure.findViewById(R.id.tvTitle)).getText().toString());
        // Cancelling closes the dialog and keeps both the settings screen and the token.
        sure.findViewById(R.id.tvCancel).performClick();
        AppHost.settle();
        assertFalse(sure.isShowing());
        assertFalse(setting.isFinishing());
        assertFalse(FendedexAppPrefs.getToken().isEmpty());

        setting.findViewById(R.id.tvLoginOut).performClick();
        AppHost.settle();
        // Confirming finishes settings straight away, before any settle.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(setting.isFinishing());
        controller.resume();
        AppHost.settle();

        // After the resume, every stored field is back to its logged-out value.
        assertEquals("", FendedexAppPrefs.getToken());
        assertEquals("", FendedexAppPrefs.getIM_Token());
        assertEquals(-1, FendedexAppPrefs.getUid());
        assertEquals("", FendedexAppPrefs.getUserInfo_head_img());
        assertEquals("", FendedexAppPrefs.getUserInfo_nickname());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void staleTokenOpensLoginAndMainApiExpiryReachesReceiver() throws Exception {
        String mobile = LoginTest.freshMobile();
        AppHost.login(mobile);
        String stale = FendedexAppPrefs.getToken();
        // The stale token is written back, so the next launch starts with a token the server has
        // dropped.
        AppHost.login(mobile); // signed in again: the server dropped the first token
        FendedexAppPrefs.setToken(stale);
        // Cleared so that the activity read after the launch is the one this launch started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        MainActivity main = launch().get();
        // At start the app clears the token and uid and opens the login screen.
        assertEquals("", FendedexAppPrefs.getToken());
        assertEquals(-1, FendedexAppPrefs.getUid());
        assertTrue(AppHost.follow(main) instanceof LoginActivity);

        Application app = RuntimeEnvironment.getApplication();
        boolean registered = false;
        // The flag becomes true as soon as any receiver registered for the action is a
        // TokenExpireReceiver.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(TOKEN_EXPIRED))) {
            registered |= r instanceof TokenExpireReceiver;
        }
        assertTrue(registered);
        // Each code must make validateMessage throw with the msg text. fail() throws an
        // AssertionError, which is not an Exception, so it escapes the catch and fails the test.
        for (int code : new int[]{499, 500, 599, 600}) {
            try {
                BaseService.validateMessage("{\"code\":" + code + ",\"msg\":\"登录已失效\",\"data\":null}");
                fail();
            } catch (Exception e) {
                assertEquals("登录已失效", e.getMessage());
            }
        }
        // Counts every expiry broadcast the application sent during this test, from the launch and
        // the four codes together. The total must be exactly 2.
        int expired = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            expired += TOKEN_EXPIRED.equals(sent.getAction()) ? 1 : 0;
        }
        assertEquals(2, expired);
    }
}
