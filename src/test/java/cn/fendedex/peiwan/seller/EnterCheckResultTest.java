/*
 * End-to-end check, run under Robolectric, of how the entry review ends. A fresh account applies
 * as 八妹. The server behind AppHost rejects the application, and the state screen shows the reason
 * and leads back to the type screen. Because the mobile is now bound, the second application skips
 * the SMS code. Approval then gives the 我的 tab the god's layout. Each screen is reached by
 * following the activity that started it, so the steps must run in this order.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.check.EnterCheckIDActivity;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The audit result: a 八妹 application rejected with its reason, applied again, approved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EnterCheckResultTest {

    @Test
    public void reviewerDecidesAndTheStateScreenShowsIt() throws Exception {
        String mobile = SellerHost.freshMobile();
        Activity type = SellerHost.typeScreen(mobile);
        SellerHost.click(type, "我是八妹");
        Activity info = AppHost.follow(type);
        SellerHost.enterCode(info, mobile);
        SellerHost.galleryPhoto(info);
        SellerHost.click(info, "下一步");
        SellerHost.settleUploads();
        SellerHost.setGame(info, "王者荣耀", "青铜");
        // The uid is read only after the game step, once the login and the application have stored
        // it; the server's reject and approve calls are keyed on it.
        long uid = FendedexAppPrefs.getUid();
        // me() with no mobile starts a new MainActivity on the session that typeScreen logged in,
        // without logging in again.
        MainActivity main = SellerHost.me();

        // The rejection is set on the server before 审核中 is tapped, so the state screen loads it
        // when it opens.
        AppHost.server().reject(uid, "证件照片不清晰");
        SellerHost.click(main, "审核中");
        Activity rejected = AppHost.follow(main);
        assertTrue(SellerHost.shows(rejected, "失败原因:证件照片不清晰"));
        SellerHost.click(rejected, "重新申请");
        assertTrue(rejected.isFinishing());
        Activity again = AppHost.follow(rejected);
        assertEquals(EnterCheckIDActivity.class, again.getClass());

        // the mobile is bound now: no code this time; the first game is already added
        SellerHost.click(again, "我是八妹");
        Activity info2 = AppHost.follow(again);
        assertEquals(View.GONE, info2.findViewById(R.id.layoutCode).getVisibility());
        SellerHost.galleryPhoto(info2);
        SellerHost.click(info2, "下一步");
        SellerHost.settleUploads();
        SellerHost.setGame(info2, "英雄联盟", "黄金");
        // The earlier main instance was never reloaded, so its 审核中 row is still there to open the
        // state screen, which now reads the approval.
        AppHost.server().approve(uid);
        SellerHost.click(main, "审核中");
        assertTrue(SellerHost.shows(AppHost.follow(main), "审核成功，请去完善个人信息"));
        // A fresh MainActivity reloads the account, and for the approved account it shows 服务订单 and
        // the relaJiedan row.
        MainActivity god = SellerHost.me();
        assertTrue(SellerHost.shows(god, "服务订单"));
        assertEquals(View.VISIBLE, god.findViewById(R.id.relaJiedan).getVisibility());
    }
}
