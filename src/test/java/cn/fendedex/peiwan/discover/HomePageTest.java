/*
 * Robolectric tests of another user's home page, opened by tapping a post author in the dynamic
 * feed. They cover the page's tabs and a follow toggled on the page itself. A follow from the chat
 * prompt must update the page beneath it, and a reopened page must show the stored state.
 * Reporting a user or a post asks for login when logged out. A follow on a feed row, and the share
 * dialog with and without cached system data, are also tested. openFromFeed, row and popup locate
 * the screens, and count reads the page's follower number.
 */
package cn.fendedex.peiwan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.dynamic.dialog.DialogReport;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.guide.utils.DialogGuideHomeDashen;
import cn.fendedex.peiwan.rongyunsdk.activity.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another god's home page from the feed; follow there, from the chat prompt and on a post; report; share a post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomePageTest {

    @Test
    public void homePageTabsAndFollowFromPageAndFromChatPrompt() {
        AppHost.login("13609990201");
        MainActivity main = Ui.start();
        HomePageActivity home = openFromFeed(main, "小鹿");
        // The first open of this page shows the home-page guide dialog on top.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogGuideHomeDashen);
        assertEquals("小鹿", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(Ui.text(home.findViewById(R.id.gamelistView), "绝地求生"));
        assertTrue(home.findViewById(R.id.tvYueta).isEnabled());
        // The reviews tab is the one selected when the page opens; the posts tab shows her post
        // only after it is tapped.
        assertTrue(home.findViewById(R.id.tvPingjia).isSelected());
        Ui.click(home.findViewById(R.id.tvDongtai));
        assertTrue(home.findViewById(R.id.tvDongtai).isSelected());
        assertNotNull(Ui.text(home, "吃鸡啦"));

        View follow = home.findViewById(R.id.attentionHomeView);
        // count parses the whole label, so the follower count view must hold digits only.
        int fans = count(home);
        Ui.click(follow);
        assertEquals(fans + 1, count(home));
        assertTrue(home.findViewById(R.id.ivAttention).isSelected());
        Ui.click(follow);
        // Following then unfollowing brings the count back to the value read before either tap.
        assertEquals(fans, count(home));
        assertFalse(home.findViewById(R.id.ivAttention).isSelected());

        // the chat's follow prompt follows her and tells the page underneath
        Ui.click(home.findViewById(R.id.tvChat));
        // The intent the page asked for is launched by hand so the chat screen runs while the home
        // page stays alive beneath it.
        ConversationActivity chat = AppHost.start(ConversationActivity.class, Ui.started(home));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.attentionView).getVisibility());
        Ui.click(chat.findViewById(R.id.tvAttention));
        assertEquals(View.GONE, chat.findViewById(R.id.attentionView).getVisibility());
        // The page beneath the chat is updated without being reopened.
        assertEquals(fans + 1, count(home));
        assertTrue(home.findViewById(R.id.ivAttention).isSelected());
        // stored: the page opened again reads the follow from the server
        HomePageActivity again = openFromFeed(main, "小鹿");
        assertTrue(again.findViewById(R.id.ivAttention).isSelected());
        assertEquals(fans + 1, count(again));
    }

    @Test
    public void reportUserAndPostAndReportLoggedOutAsksLogin() {
        MainActivity main = Ui.start();
        HomePageActivity home = openFromFeed(main, "甜甜");
        Ui.click(home.findViewById(R.id.ivMore));
        Ui.click(popup().getContentView().findViewById(R.id.tvReport));
        // Logged out, the report tap closes the popup and starts the login screen instead of
        // opening the report dialog.
        assertFalse(popup().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogReport);
        assertEquals(LoginActivity.class.getName(), Ui.started(home).getComponent().getClassName());

        AppHost.login("13609990202");
        home = openFromFeed(main, "甜甜");
        Ui.click(home.findViewById(R.id.ivMore));
        Ui.click(popup().getContentView().findViewById(R.id.tvReport));
        Dialog report = ShadowDialog.getLatestDialog();
        // Reasons are single-choice: picking the third leaves the first unselected.
        Ui.click(report.findViewById(R.id.tv3));
        assertTrue(report.findViewById(R.id.tv3).isSelected());
        assertFalse(report.findViewById(R.id.tv1).isSelected());
        Ui.click(report.findViewById(R.id.tvSure));
        assertFalse(report.isShowing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // a post, from its row's menu on the feed; the first reason is taken when none is picked
        ShadowToast.reset();
        // The same popup and report dialog serve a post, reached from the three-dot menu on that
        // post's feed row.
        Ui.click(row(main, "小鹿").findViewById(R.id.ivMore));
        Ui.click(popup().getContentView().findViewById(R.id.tvReport));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followOnPostAndShareDialogWithAndWithoutShareLink() {
        AppHost.login("13609990203");
        MainActivity main = Ui.start();
        Ui.click(main.findViewById(R.id.tabDynamic));
        // The follow button on a feed row changes its own text and selected state when tapped.
        TextView attention = (TextView) row(main, "甜甜").findViewById(R.id.tvAttention);
        Ui.click(attention);
        assertEquals("已关注", attention.getText().toString());
        assertTrue(attention.isSelected());
        // stored: her page reads the follow from the server
        HomePageActivity home = openFromFeed(main, "甜甜");
        assertTrue(home.findViewById(R.id.ivAttention).isSelected());

        // Cleared so that the null check below shows the WeChat share raised no toast at all.
        ShadowToast.reset();
        Ui.click(row(main, "甜甜").findViewById(R.id.ivShare));
        Dialog share = ShadowDialog.getLatestDialog();
        Ui.click(share.findViewById(R.id.ivWx));
        assertFalse(share.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Without cached system data there is no share link: the QQ tap shows an error toast and
        // the dialog stays open.
        Ui.forgetSysData();
        Ui.click(row(main, "甜甜").findViewById(R.id.ivShare));
        share = ShadowDialog.getLatestDialog();
        Ui.click(share.findViewById(R.id.ivqq));
        assertEquals("服务异常", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
    }

    private static HomePageActivity openFromFeed(MainActivity main, String name) {
        // The feed tab is tapped every time, because earlier steps may have left another tab
        // showing.
        Ui.click(main.findViewById(R.id.tabDynamic));
        Ui.click(row(main, name).findViewById(R.id.tvUserName));
        return Ui.next(main);
    }

    /** The feed row of this author's post. */
    private static View row(MainActivity main, String author) {
        // The loop climbs from the author's name to the first ancestor that contains a share icon,
        // which is the post's row; findViewById also matches the view itself.
        View name = Ui.text(main.findViewById(R.id.mainContent), author);
        while (name.findViewById(R.id.ivShare) == null) {
            name = (View) name.getParent();
        }
        return name;
    }

    private static PopupWindow popup() {
        // The latest popup window shown anywhere in the app, tracked by the application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int count(HomePageActivity page) {
        return Integer.parseInt(((TextView) page.findViewById(R.id.tvAttentionCount)).getText().toString());
    }
}
