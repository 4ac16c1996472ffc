/*
 * Checks the feed tab's two pages and its like button against the backend as different logged-in
 * users. The first test posts eleven numbered posts as one user and follows that user from the
 * recommended page as another. It then checks that the following page loads ten and, after
 * scrolling to the end, the eleventh. The second test likes and unlikes a post, reopens the feed
 * to show each state was stored, and checks that a tap while logged out opens the login screen
 * without changing the count.
 */
package cn.fendedex.peiwan.feed;

import static cn.fendedex.peiwan.feed.UiHost.click;
import static cn.fendedex.peiwan.feed.UiHost.list;
import static cn.fendedex.peiwan.feed.UiHost.page;
import static cn.fendedex.peiwan.feed.UiHost.row;
import static cn.fendedex.peiwan.feed.UiHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.util.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browse the feeds, like a post. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * The application, whose shadow records the activities that the logged-out tap starts.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recommendedShowsNewestFirstAndFollowingPagesByTen() {
        AppHost.login("13714000211");
        // The posts are titled with suffixes 1 to 11 in posting order, so the one ending in 11 is
        // the newest and must head the recommended list.
        UiHost.posts("小C的第", 11);
        AppHost.login("13714000212");
        MainActivity main = UiHost.feedTab();
        View recommended = page(main, 0);
        assertNotNull(text(list(recommended).getChildAt(0), "小C的第11"));
        click(row(recommended, "小C的第11").findViewById(R.id.tvAttention));

        click(main.findViewById(R.id.tvGuanzhu));
        assertTrue(main.findViewById(R.id.tvGuanzhu).isSelected());
        View following = page(main, 1);
        // The following page loads ten posts at a time; scrolling far past the end fetches the
        // next page, which adds the remaining one, the oldest.
        assertEquals(10, list(following).getAdapter().getItemCount());
        list(following).scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(11, list(following).getAdapter().getItemCount());
        assertNotNull(row(following, "小C的第1"));
    }

    @Test
    public void likeAndUnlikeAreStoredAndNeedLogin() {
        AppHost.login("13714000222");
        UiHost.publish("今晚吃鸡");
        AppHost.login("13714000221");
        MainActivity main = UiHost.feedTab();
        TextView praise = (TextView) row(page(main, 0), "今晚吃鸡").findViewById(R.id.tvPraise);
        assertEquals("0", praise.getText().toString());
        click(praise);
        assertTrue(praise.isSelected());
        assertEquals("1", praise.getText().toString());

        // Reopening the feed rebuilds the row from stored data, so the selected state and the
        // count of 1 cannot come from the earlier click.
        main = UiHost.feedTab();
        praise = (TextView) row(page(main, 0), "今晚吃鸡").findViewById(R.id.tvPraise);
        assertTrue(praise.isSelected());
        assertEquals("1", praise.getText().toString());
        click(praise);
        assertFalse(praise.isSelected());
        assertEquals("0", praise.getText().toString());

        LoginUtils.loginOut();
        // Clearing pending starts first makes the next started activity the one caused by this
        // tap.
        shadowOf(app).clearNextStartedActivities();
        click(praise);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The logged-out tap leaves the count at 0.
        assertEquals("0", praise.getText().toString());
    }
}
