/*
 * Robolectric tests of a god's skill games, run against seeded accounts 1002, 1005 and 1003. Each
 * test logs in through SellerHost.me and reaches the game screens by tapping texts. After a
 * toggle, an add, a price edit or a delete, reopen starts a new ModifyGameActivity for the uid, so
 * the assertions read what the server stored rather than the screen that made the change. The edit
 * screen's monthly price-edit count is checked as it drops from 3 to 2 after one change.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.activity.user.ModifyGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My skill games and their on/off, adding, editing and deleting a game with per-rank prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SellerGamesTest {

    /** The 我的游戏 screen as the 我的 tab's 接单开关 row opens it. */
    private static Activity myGames(String god) {
        MainActivity main = SellerHost.me(god);
        main.findViewById(R.id.relaJiedan).performClick();
        AppHost.settle();
        return AppHost.follow(main);
    }

    /**
     * Opens the game list directly with a "uid" extra instead of going through the 我的 tab; every
     * call builds a new activity whose rows come from a fresh load.
     */
    private static Activity reopen(int uid) {
        return AppHost.start(ModifyGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyGameActivity.class).putExtra("uid", uid));
    }

    /**
     * getChildAt(i) only sees rows the RecyclerView has laid out, so the row indexes used here
     * assume every row fits on the tall test screen.
     */
    private static RecyclerView list(Activity games) {
        return (RecyclerView) games.findViewById(R.id.recyclerView);
    }

    @Test
    public void gamesAreListedAndEachIsSwitchedOnItsOwn() {
        // 小鹿 1002: 绝地求生 (certified) and 王者荣耀 (not certified)
        Activity games = myGames("13800000002");
        // The seeded account has two games, and the first row is the certified one.
        assertEquals(2, list(games).getAdapter().getItemCount());
        View pubg = list(games).getChildAt(0);
        assertNotNull(SellerHost.find(pubg, "绝地求生"));
        assertNotNull(SellerHost.find(pubg, "已认证"));

        // Switching a game off flips its button text from 关闭接单 to 开启接单 in place.
        SellerHost.click(pubg, "关闭接单");
        assertNotNull(SellerHost.find(pubg, "开启接单"));
        // A reload shows the first game off while the second is still on, so the switch acts on
        // one game only.
        View again = list(reopen(1002)).getChildAt(0);
        assertNotNull(SellerHost.find(again, "开启接单"));
        assertNotNull(SellerHost.find(list(reopen(1002)).getChildAt(1), "关闭接单"));
        // The row of a reopened screen can switch the game back on, and a further reopen confirms
        // the change was stored.
        SellerHost.click(again, "开启接单");
        assertNotNull(SellerHost.find(list(reopen(1002)).getChildAt(0), "关闭接单"));

        // The first screen is still in use; tapping the uncertified game's name opens its details,
        // which list the rank 星耀.
        SellerHost.click(list(games).getChildAt(1), "王者荣耀");
        assertTrue(SellerHost.shows(AppHost.follow(games), "星耀"));
        // 请求认证 on the uncertified game starts ServiceActivity instead of a game screen.
        SellerHost.click(list(games).getChildAt(1), "请求认证");
        assertEquals(ServiceActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameIsAddedWithARankPriceInRangeThenEditedAndDeleted() {
        // 枪神老K 1005: 绝地求生 only
        Activity games = myGames("13800000005");
        assertEquals(1, list(games).getAdapter().getItemCount());
        SellerHost.click(games, "添加游戏");
        Activity add = AppHost.follow(games);
        // Saving before any game is picked only toasts and stores nothing.
        SellerHost.click(add, "保存");
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());

        Activity price = SellerHost.priceScreen(add, "王者荣耀");
        // 600 is above the 1~500 range and "." does not parse; both only toast, and the price
        // screen stays open.
        SellerHost.setPrice(price, "黄金", "600");
        assertEquals("价格需在1~500元之间", ShadowToast.getTextOfLatestToast());
        SellerHost.setPrice(price, "黄金", ".");
        assertEquals("价格格式有误", ShadowToast.getTextOfLatestToast());
        assertFalse(price.isFinishing());
        SellerHost.setPrice(price, "黄金", "30");
        // returnResult hands the price screen's result back to the add form, which shows the price
        // with two decimals: 30 becomes "30.00元起".
        SellerHost.returnResult(price, add);
        assertTrue(SellerHost.shows(add, "黄金 30.00元起"));
        SellerHost.click(add, "保存");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // The reload lists two games, so the add was stored alongside the existing one.
        Activity two = reopen(1005);
        assertEquals(2, list(two).getAdapter().getItemCount());
        SellerHost.click(two, "王者荣耀");
        Activity edit = AppHost.follow(two);
        // The edit screen starts with 3 price edits left this month; the one change below leaves
        // 2, as the next reload shows.
        assertTrue(SellerHost.shows(edit, "本月还可修改3次价格"));
        SellerHost.click(edit, "黄金 30.00元起");
        Activity newPrice = AppHost.follow(edit);
        SellerHost.setPrice(newPrice, "黄金", "35");
        SellerHost.returnResult(newPrice, edit);
        SellerHost.click(edit, "确定修改");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Activity three = reopen(1005);
        SellerHost.click(three, "王者荣耀");
        Activity delete = AppHost.follow(three);
        assertTrue(SellerHost.shows(delete, "本月还可修改2次价格"));
        // ivRightIcon is the title bar's delete icon, and it asks for confirmation in a dialog.
        delete.findViewById(R.id.ivRightIcon).performClick();
        AppHost.settle();
        SellerHost.clickInDialog("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the account is back to its single seeded game.
        assertEquals(1, list(reopen(1005)).getAdapter().getItemCount());
    }

    /** 夏沫 1003 deletes her only game from the 我的 tab's panel: back on the tab, the panel is empty. */
    @Test
    public void lastGameDeletedLeavesTheMeTabPanelEmpty() {
        // The game is opened from the userCenterMyGame panel on the 我的 tab, not from the 我的游戏
        // screen.
        MainActivity main = SellerHost.me("13800000003");
        View panel = main.findViewById(R.id.userCenterMyGame);
        SellerHost.click(panel, "英雄联盟");
        Activity edit = AppHost.follow(main);
        edit.findViewById(R.id.ivRightIcon).performClick();
        AppHost.settle();
        SellerHost.clickInDialog("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // awayAndBack resumes main so the panel reloads; panel is the same view object, so its
        // content is replaced in place.
        AppHost.awayAndBack(main);
        assertNull(SellerHost.find(panel, "英雄联盟"));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.layoutEmpty).getVisibility());
    }
}
