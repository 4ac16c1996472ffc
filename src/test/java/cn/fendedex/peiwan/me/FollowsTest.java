/*
 * Checks the follow and fan lists of the "me" area with two fresh users. User A follows uid 1002
 * and user B follows A, both through the app's own follow request. For A, the main screen shows
 * one followed user and one fan. The follow entry opens the combined screen on page 0, where a
 * followed row opens a home page. The fan entry opens it on page 1, where the chat button opens a
 * private conversation with B. Two list screens started directly must show the same users.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.fans.MyAttentionListActivity;
import cn.fendedex.peiwan.activity.fans.MyFansListActivity;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.activity.user.MeActivity;
import cn.fendedex.peiwan.activity.user.fragment.FragmentAttention;
import cn.fendedex.peiwan.activity.user.fragment.FragmentFan;
import cn.fendedex.peiwan.http.vo.param.IdStringParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Whom I follow / my fans. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /**
     * Sends AttentionAddOrDelete for uid as whoever is logged in at the time, so the login order
     * around each call decides who follows whom.
     */
    private static void follow(long uid) {
        IdStringParam param = new IdStringParam();
        param.setId(String.valueOf(uid));
        MeHost.call("AttentionAddOrDelete", param, String.class);
    }

    /**
     * Returns the RecyclerView of the first attached fragment of the given class, and fails the
     * test when no such page is attached.
     */
    private static RecyclerView list(MeActivity me, Class<? extends Fragment> page) {
        for (Fragment f : me.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + page);
    }

    @Test
    public void followListOpensTheGodsPageAndFanListOpensAChat() {
        String a = MeHost.freshMobile();
        AppHost.login(a);
        // The uid is read from prefs right after login, so it is the uid of the user just logged
        // in; B's uid and nickname are taken the same way for the fan row and the chat target.
        int uidA = FendedexAppPrefs.getUid();
        // A follows an existing account by uid, and the list check below finds it by the name 小鹿.
        follow(1002);
        AppHost.login(MeHost.freshMobile());
        int uidB = FendedexAppPrefs.getUid();
        String nameB = FendedexAppPrefs.getUserInfo_nickname();
        follow(uidA);

        // Opens the me tab for A's number, so the counts are A's: one followed (1002) and one fan
        // (B).
        MainActivity main = MeHost.meTab(a);
        assertEquals("关注 1", ((TextView) main.findViewById(R.id.tvAttention)).getText().toString());
        assertEquals("粉丝 1", ((TextView) main.findViewById(R.id.tvFan)).getText().toString());

        MeHost.click(main.findViewById(R.id.layoutAttention));
        MeActivity me = AppHost.follow(main);
        assertEquals("关注和粉丝", ((TextView) me.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, ((ViewPager) me.findViewById(R.id.viewpager)).getCurrentItem());
        MeHost.click(MeHost.row(list(me, FragmentAttention.class), "小鹿"));
        Intent page = shadowOf(me).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), page.getComponent().getClassName());
        me.finish();

        MeHost.click(main.findViewById(R.id.layoutFan));
        me = AppHost.follow(main);
        assertEquals(1, ((ViewPager) me.findViewById(R.id.viewpager)).getCurrentItem());
        MeHost.click(MeHost.row(list(me, FragmentFan.class), nameB).findViewById(R.id.tvChat));
        // The chat start may be recorded on the screen or on the application, so both are checked,
        // as UiHost.follow does.
        Intent chat = shadowOf(me).getNextStartedActivity();
        if (chat == null) {
            chat = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String uri = String.valueOf(chat.getData());
        assertTrue(uri, uri.startsWith("rong://cn.fendedex.peiwan/conversation/private") && uri.contains("targetId=" + uidB));

        // The older list screens, which the tab host does not reach, list the same users.
        assertTrue(MeHost.texts(AppHost.start(MyAttentionListActivity.class, new Intent(main, MyAttentionListActivity.class))
                .findViewById(R.id.recyclerView)).contains("小鹿"));
        assertTrue(MeHost.texts(AppHost.start(MyFansListActivity.class, new Intent(main, MyFansListActivity.class))
                .findViewById(R.id.recyclerView)).contains(nameB));
    }
}
