/*
 * Robolectric tests of the me tab, each reaching it through MeHost.meTab, which logs in (or not),
 * starts the app from its launcher and taps the tab. The tests click views on the real screens and
 * check what they show against the server's own answers, fetched with direct calls such as MyHome
 * and UserGameConfigGet made as the same logged-in user. A fresh mobile gives a new buyer with no
 * games or orders, while fixed mobiles and MeHost.freshGod give a god. The god cases expect the
 * order-taking row and the service switch, and expect the switch to change the server's flag only
 * after the user confirms turning it off.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.LoginActivity;
import cn.fendedex.peiwan.activity.user.SettingActivity;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.http.vo.model.ListGame;
import cn.fendedex.peiwan.http.vo.model.PeiwanMyInfo;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.vo.param.IdParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.kyleduo.switchbutton.SwitchButton;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me dashboard, my interest games. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Casts without a check, so id must name a TextView in main's current layout, or this throws
     * ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsPlaceholdersAndAsksForLoginButSettingsOpen() {
        // A null mobile skips the login step, so this test depends on no session being left from
        // an earlier login; the placeholders below are what the tab shows for a logged-out user.
        MainActivity main = MeHost.meTab(null);
        assertEquals("未登录", text(main, R.id.tvName));
        assertEquals("0", text(main, R.id.tvIncome));
        assertEquals("关注 0", text(main, R.id.tvAttention));
        assertEquals("粉丝 0", text(main, R.id.tvFan));

        // Tapping the fan counter needs a login and lands on the login screen, but the settings
        // icon opens settings even when logged out; AppHost.follow(main) is used to get the screen
        // that main opened.
        MeHost.click(main.findViewById(R.id.layoutFan));
        assertEquals(LoginActivity.class, AppHost.follow(main).getClass());
        MeHost.click(main.findViewById(R.id.ivSet));
        assertEquals(SettingActivity.class, AppHost.follow(main).getClass());
    }

    @Test
    public void dashboardShowsBuyerThenGodWithTheirCellsAndGames() {
        // A fresh mobile logs in as a brand-new user, so the name on the tab is the nickname the
        // login stored in prefs and the ID line is "ID:" followed by the uid from prefs.
        MainActivity main = MeHost.meTab(MeHost.freshMobile());
        int uid = FendedexAppPrefs.getUid();
        assertEquals(FendedexAppPrefs.getUserInfo_nickname(), text(main, R.id.tvName));
        assertEquals("ID:" + uid, text(main, R.id.tvId));
        // MeHost.texts puts " | " after every visible non-empty text, so exactly one text inside
        // layoutAttention gives "关注 0 | " with the trailing separator.
        assertEquals("关注 0 | ", MeHost.texts(main.findViewById(R.id.layoutAttention)));
        String cells = MeHost.texts(main.findViewById(R.id.userCenterRecycView));
        // For a buyer the cells offer applying as a god and coupons but no service orders, and the
        // order-taking row relaJiedan is GONE; the message of each assertTrue is the cell text, so
        // a failure shows what was listed.
        assertTrue(cells, cells.contains("成为八神/八妹") && cells.contains("我的优惠券") && !cells.contains("服务订单"));
        assertEquals(View.GONE, main.findViewById(R.id.relaJiedan).getVisibility());

        // Logging in with a seeded god account from the same test swaps the tab over; cells and
        // the order-taking row flip to the god's version.
        main = MeHost.meTab("13800000003");
        assertEquals("夏沫", text(main, R.id.tvName));
        cells = MeHost.texts(main.findViewById(R.id.userCenterRecycView));
        assertTrue(cells, cells.contains("服务订单") && !cells.contains("成为八神/八妹"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.relaJiedan).getVisibility());
        // The switch is compared with the server's own onOff flag instead of a fixed value, so
        // this check holds however the seed data sets it.
        PeiwanMyInfo home = (PeiwanMyInfo) MeHost.call("MyHome", new BaseParam(), PeiwanMyInfo.class);
        assertEquals(home.isOnOff(), ((SwitchButton) main.findViewById(R.id.switchButton)).isChecked());
        IdParam me = new IdParam();
        me.setId(1003);
        // Every game the server returns for id 1003 must appear among the texts of the my-game
        // section; extra texts on screen are not checked.
        String games = MeHost.texts(main.findViewById(R.id.userCenterMyGame));
        for (Game g : (ListGame) MeHost.call("UserGameConfigGet", me, ListGame.class)) {
            assertTrue(games, games.contains(g.getName()));
        }
        // HomePageMeActivity is checked through the next started intent rather than
        // AppHost.follow, so only the request to start it is verified.
        MeHost.click(main.findViewById(R.id.tvHome));
        assertEquals(HomePageMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAndDeleteInterestGameAfterTheCacheLoads() {
        // A new user has no interest games yet, so the empty layout shows.
        MainActivity main = MeHost.meTab(MeHost.freshMobile());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutEmpty).getVisibility());
        // Clearing both the in-memory field and Paper's "games" entry makes the app act as if the
        // game catalog had never been cached.
        FendedexAppPrefs.games = null;
        Paper.book().delete("games");

        // No game cache yet: the dialog says so, closes and has the catalog loaded.
        MeHost.click(main.findViewById(R.id.tvAddGame));
        assertEquals("数据加载失败...", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The second tap finds the catalog the first tap loaded; MeHost.row lays the dialog's list
        // out at 1080x1920 when it has no rows yet, then returns the row whose texts contain the
        // game name.
        MeHost.click(main.findViewById(R.id.tvAddGame));
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        MeHost.click(MeHost.row(list, "英雄联盟"));
        RecyclerView mine = (RecyclerView) main.findViewById(R.id.userCenterMyGame).findViewById(R.id.recyclerView);
        assertTrue(MeHost.texts(mine).contains("英雄联盟"));
        // Picking the row adds the game on the server as well as on screen: MyHome then lists
        // exactly that one game.
        PeiwanMyInfo home = (PeiwanMyInfo) MeHost.call("MyHome", new BaseParam(), PeiwanMyInfo.class);
        assertEquals(1, home.getGameIcos().size());
        assertEquals("英雄联盟", home.getGameIcos().get(0).getName());

        // tvEdit puts the list into edit mode so each row's ivDel can be tapped; deleting the only
        // game brings the empty layout back and leaves the server list empty.
        MeHost.click(main.findViewById(R.id.tvEdit));
        MeHost.click(MeHost.row(mine, "英雄联盟").findViewById(R.id.ivDel));
        assertFalse(MeHost.texts(mine).contains("英雄联盟"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutEmpty).getVisibility());
        home = (PeiwanMyInfo) MeHost.call("MyHome", new BaseParam(), PeiwanMyInfo.class);
        assertTrue(home.getGameIcos().isEmpty());
    }

    /**
     * Reads the flag afresh from MyHome on each call, so each assertion sees the server's state at
     * that moment.
     */
    private static boolean serverOnOff() {
        return ((PeiwanMyInfo) MeHost.call("MyHome", new BaseParam(), PeiwanMyInfo.class)).isOnOff();
    }

    @Test
    public void godServiceSwitchAsksBeforeTurningOff() {
        // freshGod leaves the new god logged in, so meTab(null) opens the tab as that god, whose
        // service switch starts on.
        MeHost.freshGod();
        MainActivity main = MeHost.meTab(null);
        SwitchButton button = (SwitchButton) main.findViewById(R.id.switchButton);
        assertTrue(button.isChecked());

        // Turning off asks first: cancel leaves the switch and the server flag on, sure turns both
        // off.
        MeHost.click(button);
        MeHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(button.isChecked());
        assertTrue(serverOnOff());

        MeHost.click(button);
        MeHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertFalse(button.isChecked());
        assertFalse(serverOnOff());

        // Turning back on needs no dialog here: one click sets the server flag on again.
        MeHost.click(button);
        assertTrue(serverOnOff());
    }
}
