/*
 * Robolectric tests of profile pages. The main test has a common user follow a god, then logs in
 * as that god, whose uid is 1004. There it checks the god's own home page: its tabs, the fans list
 * leading to the follower's common page, follow-back and chat, and the route from the god's own
 * post. Logged in as the common user again, it checks his own common page with an edit button. Two
 * further tests load a god's full review list, and open each profile page and the review list
 * without a uid.
 */
package cn.fendedex.peiwan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.order.CommentListActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.activity.user.HomePageCommonActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.MeActivity;
import cn.fendedex.peiwan.activity.user.ModifyUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My own god page, its fans -> a common user's page (and my own common page); all reviews; pages without a uid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProfilePagesTest {

    @Test
    public void ownGodPageFansOpenCommonUserPage() {
        // The first account, a common user, follows the god so that it shows up in the god's fans
        // list later.
        AppHost.login("13609990301");
        MainActivity main = Ui.start();
        Ui.click(main.findViewById(R.id.rb_god));
        Ui.click(Ui.homePage(main), "野王阿杰");
        GodPageActivity god = Ui.next(main);
        Ui.click(god.findViewById(R.id.ivFocus));

        // Now logged in as the god followed above.
        AppHost.login("13800000004");
        // another user's page closes on my own uid
        assertTrue(AppHost.start(HomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("uid", 1004)).isFinishing());
        main = Ui.start();
        Ui.click(main.findViewById(R.id.tabMe));
        Ui.click(main.findViewById(R.id.tvHome));
        HomePageMeActivity me = Ui.next(main);
        assertEquals(1004, me.getIntent().getIntExtra("uid", 0));
        // The label must read "粉丝" followed by a number of at least 1, since the follow above
        // added one fan.
        assertTrue(text(me, R.id.tvFans).matches("粉丝 [1-9]\\d*"));
        assertTrue(me.findViewById(R.id.tvZiliao).isSelected());
        // The bottom button changes with the tab: edit profile, then publish post; on the reviews
        // tab the whole button row is hidden.
        assertEquals("编辑资料", text(me, R.id.tvSure));
        Ui.click(me.findViewById(R.id.tvDongtai));
        assertEquals("发布动态", text(me, R.id.tvSure));
        Ui.click(me.findViewById(R.id.tvPingjia));
        assertEquals(View.GONE, me.findViewById(R.id.layoutbtn).getVisibility());

        Ui.click(me.findViewById(R.id.layoutFan));
        MeActivity fans = Ui.next(me);
        Ui.click(fans.getWindow().getDecorView(), "玩家0301");
        HomePageCommonActivity fan = Ui.next(fans);
        assertEquals("玩家0301", text(fan, R.id.tvName));
        Ui.click(fan.findViewById(R.id.ivAttention));
        assertTrue(fan.findViewById(R.id.ivAttention).isSelected());
        // The god's follow-back makes the follower's count 1.
        assertEquals("1", text(fan, R.id.tvAttentionCount));
        assertEquals("聊天", text(fan, R.id.tvBtn));
        Ui.click(fan.findViewById(R.id.tvBtn));
        Intent chat = Ui.started(fan);
        // The chat intent carries the follower's name as the title query parameter of its data
        // Uri.
        assertEquals("玩家0301", chat.getData().getQueryParameter("title"));

        // my own post's author name routes to my own god page
        Ui.click(main.findViewById(R.id.tabDynamic));
        Ui.click(main.findViewById(R.id.mainContent), "野王阿杰");
        // Ui.started is enough here: it checks which screen was asked for, without launching it.
        assertEquals(HomePageMeActivity.class.getName(), Ui.started(main).getComponent().getClassName());

        // the common user's own home: edit instead of chat
        AppHost.login("13609990301");
        main = Ui.start();
        Ui.click(main.findViewById(R.id.tabMe));
        Ui.click(main.findViewById(R.id.tvHome));
        HomePageCommonActivity own = Ui.next(main);
        assertEquals("编辑资料", text(own, R.id.tvBtn));
        // Still 1, because the god's follow-back was stored on the server.
        assertEquals("1", text(own, R.id.tvAttentionCount));
        // On the user's own page there is no follow icon, and the button leads to profile editing.
        assertEquals(View.GONE, own.findViewById(R.id.ivAttention).getVisibility());
        Ui.click(own.findViewById(R.id.tvBtn));
        assertEquals(ModifyUserInfoActivity.class.getName(), Ui.started(own).getComponent().getClassName());
    }

    @Test
    public void allReviewsOfAGod() {
        Ui.start();
        CommentListActivity list = AppHost.start(CommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("uid", 1001L));
        assertNotNull(Ui.text(list, "声音好听，很会带节奏"));
        assertNotNull(Ui.text(list, "准时上线，态度很好"));
    }

    @Test
    public void pagesOpenedWithoutUidCloseWithMessage() {
        Ui.start();
        Class<?>[] pages = {HomePageActivity.class, HomePageCommonActivity.class, HomePageMeActivity.class};
        for (Class<?> page : pages) {
            // The toast record is cleared for each page, so each check sees only that page's own
            // message.
            ShadowToast.reset();
            // asSubclass turns the Class<?> entries into Activity classes for AppHost.start.
            Activity opened = AppHost.start(page.asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), page));
            assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
            assertTrue(opened.isFinishing());
        }
        // The review list opened without a uid shows a different message from the three home
        // pages, but also finishes.
        Activity list = AppHost.start(CommentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class));
        assertEquals("App崩溃了...", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
