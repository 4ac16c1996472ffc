/*
 * Checks two screens of the "me" area, each with a freshly registered user. The coupon test opens
 * the coupon list from the user centre list and expects a coupon in it. It then checks that using
 * a coupon closes the list and selects the main activity's home tab. The share test sees an empty
 * view for a user with no shares, then fetches a promotion tag and reports a share through the
 * app's requests. After that, a new detail screen shows its content with a count containing 10.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.my.MyDiscountCouponListActivity;
import cn.fendedex.peiwan.activity.my.MyShareDetailActivity;
import cn.fendedex.peiwan.http.vo.model.ShareInfo;
import cn.fendedex.peiwan.http.vo.param.ShareParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons, my invite rewards. */
@RunWith(RobolectricTestRunner.class)
public class CouponShareTest {

    @Test
    public void couponsListedAndUseNowGoesToTheHomeTab() {
        // Every call to MeHost.freshMobile gives a new number, so the test starts from a user with
        // no history.
        MainActivity main = MeHost.meTab(MeHost.freshMobile());
        MeHost.click(MeHost.row((RecyclerView) main.findViewById(R.id.userCenterRecycView), "我的优惠券"));
        MyDiscountCouponListActivity coupons = AppHost.follow(main);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        assertTrue(MeHost.texts(list).contains("满50减10"));

        MeHost.click(MeHost.row(list, "新人立减券").findViewById(R.id.tvUse));
        assertTrue(coupons.isFinishing());
        // Closing the list is not enough: the main activity underneath must also have switched to
        // its home tab.
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
    }

    /**
     * Starts a new detail screen on each call, so each one loads the current state.
     */
    private static MyShareDetailActivity detail() {
        return AppHost.start(MyShareDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShareDetailActivity.class));
    }

    @Test
    public void shareDetailEmptyUntilAShareIsReported() {
        AppHost.login(MeHost.freshMobile());
        MyShareDetailActivity none = detail();
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.scrollView).getVisibility());

        ShareParam share = new ShareParam();
        share.entry = share.ENTRY_HOMEPAGE;
        // The tag from GetPromotionLink is carried into the ShareReport request, which ties the
        // reported share to this user's link.
        share.tag = ((ShareInfo) MeHost.call("GetPromotionLink", share, ShareInfo.class)).getTag();
        MeHost.call("ShareReport", share, String.class);
        MyShareDetailActivity shown = detail();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.emptyView).getVisibility());
        String count = ((TextView) shown.findViewById(R.id.tvCount)).getText().toString();
        // The check only requires the count text to contain 10, leaving the wording around it
        // free.
        assertTrue(count, count.contains("10"));
    }
}
