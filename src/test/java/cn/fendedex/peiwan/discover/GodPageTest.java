/*
 * Robolectric tests of a god's detail page opened from the home list. The logged-in test checks
 * the profile details and a follow that the server keeps: a fresh page shows one more fan. It also
 * checks the share packet, which shows only while following, the share icon's silence and the
 * order button's intent. The other test covers a share tap before system data is cached, login
 * redirects and an unknown uid. Screens are reached through Ui, and Ui.next follows the activity
 * the app started last.
 */
package cn.fendedex.peiwan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.my.MyShareDetailActivity;
import cn.fendedex.peiwan.activity.order.OrderCreateActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A god's page; follow / unfollow there; share there (the share board answers cancelled). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GodPageTest {

    @Test
    public void godPageFollowStoredOnServerAndSharedPacketNotReported() {
        // The follow, share and order steps below act directly only because this account is logged
        // in before the app starts.
        AppHost.login("13609990101");
        MainActivity main = Ui.start();
        Ui.click(Ui.homePage(main), "甜甜");
        GodPageActivity god = Ui.next(main);
        assertNotNull(Ui.text(god, "王者荣耀"));
        assertNotNull(Ui.text(god, "第五人格"));
        assertNotNull(god.findViewById(R.id.txt_zhunshi));
        assertNotNull(Ui.text(god, "￥12.0/小时"));
        assertFalse(god.findViewById(R.id.switchButton).isShown());
        assertTrue(god.findViewById(R.id.ivIdType).isShown());
        assertFalse(Ui.texts(god.getWindow().getDecorView(), R.id.txt_desc).isEmpty());
        // The fan count is kept so it can be compared on a freshly opened page after the follow.
        int fans = count(god, R.id.txt_fans);

        Ui.click(god.findViewById(R.id.ivFocus));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(god.findViewById(R.id.ivFocus).isSelected());
        // The share packet is shown only while following; after the unfollow below the same view
        // is expected to be GONE.
        assertEquals(View.VISIBLE, god.findViewById(R.id.sharePacketView).getVisibility());

        // the share board is cancelled: no share is reported, so my share record stays empty
        Ui.click(god.findViewById(R.id.sharePacketView));
        // The share record screen is started directly, so it reads the record from the server; its
        // empty view shows that the cancelled share was never reported.
        MyShareDetailActivity shares = AppHost.start(MyShareDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShareDetailActivity.class));
        assertEquals(View.VISIBLE, shares.findViewById(R.id.emptyView).getVisibility());

        // Reopening from the home list builds a new page that loads the follow state again, so
        // fans + 1 shows the follow was stored, not just drawn.
        Ui.click(Ui.homePage(main), "甜甜");
        GodPageActivity again = Ui.next(main);
        assertEquals(fans + 1, count(again, R.id.txt_fans));
        assertTrue(again.findViewById(R.id.ivFocus).isSelected());

        Ui.click(again.findViewById(R.id.ivFocus));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(again.findViewById(R.id.ivFocus).isSelected());
        assertEquals(View.GONE, again.findViewById(R.id.sharePacketView).getVisibility());

        // Toast counts are compared rather than the latest text, because the latest toast is still
        // the unfollow message.
        int toasts = ShadowToast.shownToastCount();
        Ui.click(again.findViewById(R.id.img_share));
        assertEquals(toasts, ShadowToast.shownToastCount());

        Ui.click(again.findViewById(R.id.txt_yueta));
        Intent order = Ui.started(again);
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the god's uid as a long extra; the default of 0 would fail the
        // check.
        assertEquals(1001L, order.getLongExtra("uid", 0));
    }

    @Test
    public void shareBeforeConfigLoginChecksAndUnknownUser() {
        // With the cached system data dropped, the share tap below has no share link and shows the
        // error toast.
        Ui.forgetSysData();
        GodPageActivity early = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra("uid", 1004));
        Ui.click(early.findViewById(R.id.img_share));
        assertEquals("app出现点小问题...", ShadowToast.getTextOfLatestToast());

        // On this page both the follow and order taps are expected to start the login screen, and
        // the follow icon stays unselected.
        MainActivity main = Ui.start();
        Ui.click(Ui.homePage(main), "小鹿");
        GodPageActivity god = Ui.next(main);
        Ui.click(god.findViewById(R.id.ivFocus));
        assertEquals(LoginActivity.class.getName(), Ui.started(god).getComponent().getClassName());
        assertFalse(god.findViewById(R.id.ivFocus).isSelected());
        Ui.click(god.findViewById(R.id.txt_yueta));
        assertEquals(LoginActivity.class.getName(), Ui.started(god).getComponent().getClassName());

        // 999999 is not a seeded uid: the page shows a toast and finishes itself.
        GodPageActivity unknown = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra("uid", 999999));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    /**
     * Every non-digit is stripped before parsing, so a label such as "fans 12" gives 12; a label
     * with no digits throws NumberFormatException.
     */
    private static int count(GodPageActivity page, int id) {
        return Integer.parseInt(((TextView) page.findViewById(id)).getText().toString().replaceAll("\\D", ""));
    }
}
