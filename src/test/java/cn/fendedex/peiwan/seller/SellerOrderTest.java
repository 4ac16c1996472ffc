/*
 * Robolectric tests of a god's 服务订单 screen. Its ViewPager holds one fragment per state tab, used
 * here as 0 for all orders, 1 未接, 2 服务中 and 3 已完成. page reads a fragment's view straight from the
 * FragmentAdapter, so rows of tabs other than the shown one can be checked. Orders come from
 * SellerHost.placeOrder, which logs in as the buyer and pays from the balance; the test then logs
 * in as the god, and the detail screen's actions are checked against the list pages without
 * restarting the list.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.adapter.FragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Service orders by state, accepting an order, handing it in (god 夏沫 1003, order paid by buyer 1101). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SellerOrderTest {

    private static Activity serviceOrders(String god) {
        MainActivity main = SellerHost.me(god);
        SellerHost.click(main, "服务订单");
        return AppHost.follow(main);
    }

    /**
     * getView() is null until the fragment's view exists, so a page is read only after its tab has
     * been tapped, or for the first page shown on open.
     */
    private static View page(Activity list, int i) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static View firstRow(View page) {
        return row(page, 0);
    }

    private static View row(View page, int i) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void ordersAreListedUnderTheTabOfTheirState() {
        // 甜甜 1001: the seed's two finished orders
        Activity list = serviceOrders("13800000001");

        // Asserts at least the seed's two finished orders, so extra orders on the account do not
        // fail it.
        assertTrue(rows(page(list, 0)) >= 2);
        SellerHost.click(list, "已完成");
        assertNotNull(SellerHost.find(firstRow(page(list, 3)), "订单已完成"));
        SellerHost.click(list, "未接");
        // The 未接 page holds no finished order.
        assertNull(SellerHost.find(page(list, 1), "订单已完成"));
    }

    @Test
    public void acceptingFromTheListMovesTheOrderToInService() throws Exception {
        // Two paid orders give the 未接 page a second row to tap at index 1, and accepting it leaves
        // another order still waiting.
        SellerHost.placeOrder(1003);
        SellerHost.placeOrder(1003);
        Activity list = serviceOrders("13800000003");
        SellerHost.click(list, "未接");
        // The waiting count is taken before accepting; every later check expects exactly one
        // fewer.
        int waiting = rows(page(list, 1));
        SellerHost.click(row(page(list, 1), 1), "等待你接单");
        Activity detail = AppHost.follow(list);

        // The list activity is not restarted after this, so the assertions below read its pages as
        // the accept left them.
        SellerHost.click(detail, "马上接单");
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SellerHost.shows(detail, "马上交单"));
        assertTrue(SellerHost.shows(detail, "已接单"));
        // every tab applies the operation to the tapped order: gone from 未接; 全部 marks it and
        // its newest order still waits
        assertEquals(waiting - 1, rows(page(list, 1)));
        assertNotNull(SellerHost.find(firstRow(page(list, 0)), "等待你接单"));
        assertNotNull(SellerHost.find(row(page(list, 0), 1), "已接单"));
        SellerHost.click(list, "服务中");
        assertNotNull(SellerHost.find(firstRow(page(list, 2)), "已接单"));

        // handing it in: 未接, which no longer holds it, keeps the other order
        SellerHost.click(detail, "马上交单");
        Activity sure = AppHost.follow(detail);
        // addPhotos taps the last cell of photolayout, the add cell, and answers the picker with a
        // generated JPEG.
        SellerHost.addPhotos(sure, R.id.photolayout, SellerHost.photo("shot"));
        SellerHost.click(sure, "确认交单");
        // The hand-in uploads the photo on its own thread, so the uploads are settled before the
        // list is read.
        SellerHost.settleUploads();
        // Handing in the accepted order leaves the 未接 count where the accept put it.
        assertEquals(waiting - 1, rows(page(list, 1)));
    }

}
