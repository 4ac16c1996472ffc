/*
 * Robolectric tests of order creation and payment. Orders are built on a god's page or a home
 * page, coupons and the balance are applied on the two pay screens (PayActivityActivity and
 * PayActivity), and the pay screens' refusals are exercised. The server keeps money in fen while
 * the screens show yuan with two decimals; yuan() turns a fen amount into the screen form for
 * expected texts. Most tests read the buyer's balance with OrderHost.balance before acting and
 * compare it afterwards, and they read the order just written with OrderHost.newest. Some tests
 * start a pay screen directly with an OrderCreateParam built by OrderHost.param, skipping the
 * order form.
 */
package cn.fendedex.peiwan.order;

import static cn.fendedex.peiwan.order.OrderHost.BUYER;
import static cn.fendedex.peiwan.order.OrderHost.balance;
import static cn.fendedex.peiwan.order.OrderHost.click;
import static cn.fendedex.peiwan.order.OrderHost.text;
import static cn.fendedex.peiwan.order.OrderHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.OrderCreateActivity;
import cn.fendedex.peiwan.activity.order.OrderCreateNewActivity;
import cn.fendedex.peiwan.activity.order.PayActivity;
import cn.fendedex.peiwan.activity.order.PayActivityActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.HomePageActivity;
import cn.fendedex.peiwan.feed.UiHost;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.model.user.ListDiscount;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {

    /**
     * Returns the text of the newest toast; it is not cleared between steps.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Divides fen by 100 as a float and formats the result with two decimals, e.g. 1500 gives
     * "15.00" and 9000 − 2000 = 7000 gives "70.00".
     */
    private static String yuan(long fen) {
        return String.format("%.2f", fen / 100f);
    }

    /**
     * Matches a coupon row by the exact text of its tvDiscount title, among the attached children
     * only; if no row matches, it throws an AssertionError naming the coupon.
     */
    private static View coupon(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvDiscount)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + title);
    }

    /** 约TA on a god's page, 3 games at 5 yuan, the 5 yuan coupon and 10 yuan from the balance (a wrong password first). */
    @Test
    public void godPageOrderIsPaidWithCouponAndBalance() {
        AppHost.login(BUYER);
        // The balance is read first so that the final check can expect exactly 1000 fen less, the
        // 10 yuan paid from the balance.
        long before = balance();
        GodPageActivity god = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra(GodPageActivity.UID, 1001));
        click(god, R.id.txt_yueta);
        OrderCreateActivity create = AppHost.follow(god);
        // tvPriceJu selects the per-game price of 5 yuan, and the two adds take the count from 1
        // to 3, so 3 × 5 gives 15.00元.
        click(create, R.id.tvPriceJu);
        click(create, R.id.tvAdd);
        click(create, R.id.tvAdd);
        assertEquals("15.00元", text(create, R.id.tvAmount));
        click(create, R.id.tvSure);

        PayActivityActivity pay = AppHost.follow(create);
        ViewGroup coupons = (ViewGroup) pay.findViewById(R.id.layoutDiscount);
        // The 满50减10 coupon needs a 50 yuan spend, so the 15 yuan order is refused with a toast.
        click(coupon(coupons, "满50减10"));
        assertEquals("最低消费50元才能使用该劵", toast());
        // Clicking a coupon toggles it: select, deselect (checked through ivSrc), then select
        // again, leaving the 5 yuan coupon on.
        click(coupon(coupons, "新人立减券"));
        click(coupon(coupons, "新人立减券"));
        assertFalse(coupon(coupons, "新人立减券").findViewById(R.id.ivSrc).isSelected());
        click(coupon(coupons, "新人立减券"));
        // With the coupon on, turning on the balance covers the remaining 15 − 5 = 10 yuan, so
        // nothing is left to pay.
        click(pay, R.id.relayuerPay);
        assertEquals("10.00元", text(pay, R.id.tvYuer));
        assertEquals("0.00元", text(pay, R.id.tvOrderPriceNeed));
        // A wrong password is tried first; it must be refused without closing the screen or
        // touching the balance.
        type(pay, R.id.edPwd, "000000");
        click(pay, R.id.tvPay);
        assertEquals("支付密码错误", toast());
        assertFalse(pay.isFinishing());
        assertEquals(before, balance());

        type(pay, R.id.edPwd, "123456");
        click(pay, R.id.tvPay);
        assertEquals("支付成功", toast());
        // Once the paid pay screen is left, the order form underneath must finish as well.
        UiHost.back(create, pay);
        assertTrue(create.isFinishing());
        assertEquals(before - 1000, balance());
        OrderDetailModel o = OrderHost.newest();
        // Expected values: 3 games, unit 2 (by the game), 1500 fen total and status 0. The total
        // is rounded because it is stored as a float.
        assertEquals("王者荣耀 3 2 1500 0", o.getGameName() + " " + o.getAmount() + " " + o.getUnit() + " " + Math.round(o.getTotalMoney()) + " " + o.getStatus());
        // The extra rows record the payment split: the 5 yuan from the coupon and the 10 yuan from
        // the balance.
        assertEquals("支付方式 余额\n优惠券抵扣 5元\n余额支付 10元\n", OrderHost.ext(o));
    }

    /** 约TA on a home page, League of Legends at 铂金 for 2 hours; the balance (20 yuan seeded) + WeChat, which cancels, so the balance comes back. */
    @Test
    public void rankOrderWithBalanceAndWechatIsCancelledAndRefunded() {
        AppHost.login("13900000002");
        long before = balance();
        HomePageActivity home = AppHost.start(HomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("uid", 1004));
        click(home, R.id.tvYueta);
        OrderCreateNewActivity create = AppHost.follow(home);
        // Child 1 in each flow layout selects the second game and the second rank. One add takes
        // the count to 2 hours, and 2 × 45 gives 90.00元.
        click(((ViewGroup) create.findViewById(R.id.flowLayoutGame)).getChildAt(1));
        click(((ViewGroup) create.findViewById(R.id.flowLayoutMyLevel)).getChildAt(1));
        click(create, R.id.ivAdd);
        assertEquals("90.00元", text(create, R.id.tvAmount));
        click(create, R.id.tvSure);

        PayActivity pay = AppHost.follow(create);
        assertEquals(yuan(before) + "元", text(pay, R.id.tvYuer));
        click(pay, R.id.relayuerPay);
        // The whole balance is deducted, and the rest, 9000 fen minus the balance, is left for the
        // other channel.
        assertEquals("-" + yuan(before), text(pay, R.id.tvYuerItme));
        assertEquals(yuan(9000 - before) + "元", text(pay, R.id.tvOrderPriceNeed));
        // The other channel answers cancelled. The test then checks that the screen stays open,
        // the balance is back to its earlier value, and the order has status 4.
        click(pay, R.id.tvSure);
        assertEquals("取消支付", toast());
        assertFalse(pay.isFinishing());
        assertEquals(before, balance());
        OrderDetailModel o = OrderHost.newest();
        assertEquals("英雄联盟 铂金 2 9000 4", o.getGameName() + " " + o.getBuyerLevel() + " " + o.getAmount() + " " + Math.round(o.getTotalMoney()) + " " + o.getStatus());
    }

    /** The home-page order paid from the balance alone: the pay screen and the order form both close. */
    @Test
    public void balancePaymentClosesTheOrderForm() {
        AppHost.login(BUYER);
        OrderCreateNewActivity create = AppHost.start(OrderCreateNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCreateNewActivity.class).putExtra("uid", 1001L));
        // The order form's default choices are submitted unchanged.
        click(create, R.id.tvSure);
        PayActivity pay = AppHost.follow(create);
        click(pay, R.id.relayuerPay);
        type(pay, R.id.edPwd, "123456");
        // The balance is turned on and the password is filled in, and the order is paid with
        // tvSure alone.
        click(pay, R.id.tvSure);
        assertEquals("支付成功", toast());
        UiHost.back(create, pay);
        assertTrue(create.isFinishing());
    }

    /** PayActivityActivity's Alipay branch: the stand-in answers cancelled (6001) and the balance part is refunded; the title icon opens customer service. */
    @Test
    public void alipayCancelRefundsTheBalancePart() {
        AppHost.login("13900000002");
        long before = balance();
        // God 1004, game 1, no rank, unit 1 (hourly), 3000 fen, count 1. The extras ask the pay
        // screen to offer both the balance and coupons.
        OrderCreateParam p = OrderHost.param(1004, 1, "王者荣耀", null, 1, 3000, 1);
        PayActivityActivity pay = AppHost.start(PayActivityActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivityActivity.class)
                .putExtra("orderCreateParam", p).putExtra("useBalance", true).putExtra("useCoupons", true));
        // The Alipay channel is chosen first and the balance after it, so the amount left for the
        // channel is 3000 fen minus the balance.
        click(pay, R.id.relazfbPay);
        click(pay, R.id.relayuerPay);
        assertEquals(yuan(3000 - before) + "元", text(pay, R.id.tvOrderPriceNeed));
        click(pay, R.id.tvPay);
        // One more settle lets the channel's answer arrive before the toast is read.
        AppHost.settle();
        assertEquals("支付宝提示：用户手动取消支付", toast());
        assertEquals(before, balance());
        assertEquals(4, OrderHost.newest().getStatus());
        click(pay, R.id.ivRightIcon);
        // The title icon starts an activity whose URI query carries targetId=0 and title=客服.
        assertEquals("targetId=0&title=客服", shadowOf(pay).getNextStartedActivity().getData().getQuery());
    }

    /** PayActivity refuses a channel the balance makes needless, a balance pay without password and an uncovered total. */
    @Test
    public void payScreenRefusesExtraChannelEmptyPasswordAndUncoveredTotal() {
        AppHost.login(BUYER);
        long before = balance();
        // 3000 fen × 2 = 60 yuan total.
        OrderCreateParam p = OrderHost.param(1004, 1, "王者荣耀", "黄金", 1, 3000, 2);
        PayActivity pay = AppHost.start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderCreateParam", p).putExtra("useBalance", true).putExtra("useCoupons", true));
        RecyclerView coupons = (RecyclerView) pay.findViewById(R.id.recyclerViewDis);
        // The second coupon takes off 10 yuan, leaving 50; the balance then covers those 50 yuan
        // exactly. This leaves 0.00, with WeChat not selected and the password row visible.
        click(coupons.getChildAt(1));
        assertEquals("-10.00", text(pay, R.id.tvDisItme));
        assertEquals("50.00元", text(pay, R.id.tvOrderPriceNeed));
        click(pay, R.id.relayuerPay);
        assertEquals("-50.00", text(pay, R.id.tvYuerItme));
        assertEquals("0.00元", text(pay, R.id.tvOrderPriceNeed));
        assertFalse(pay.findViewById(R.id.ivwx).isSelected());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.relaPwd).getVisibility());

        // With nothing left to pay, picking another channel is refused with 无需再支付.
        click(pay, R.id.relazfbPay);
        assertEquals("无需再支付", toast());
        click(pay, R.id.tvSure);
        assertEquals("请输入支付密码", toast());
        // Clicking the balance again turns it off, so the 50 yuan is no longer covered and
        // submitting is refused.
        click(pay, R.id.relayuerPay);
        click(pay, R.id.tvSure);
        assertEquals("不够支付订单金额", toast());
        assertFalse(pay.isFinishing());
        assertEquals(before, balance());
    }

    /** A new buyer (coupons, no balance): coupon + WeChat; the cancelled payment leaves the coupon usable. */
    @Test
    public void cancelledWechatPaymentLeavesTheCouponUsable() {
        // A fresh mobile creates a user who has coupons but no balance, which is why the balance
        // row is hidden.
        AppHost.login(OrderHost.freshMobile());
        OrderCreateParam p = OrderHost.param(1001, 1, "王者荣耀", "黄金", 1, 2000, 1);
        PayActivity pay = AppHost.start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderCreateParam", p).putExtra("useBalance", true).putExtra("useCoupons", true));
        assertEquals(View.GONE, pay.findViewById(R.id.relayuerPay).getVisibility());
        // The first coupon takes off 5 yuan: 2000 fen gives 20 yuan, minus 5 gives 15.00元.
        click(((RecyclerView) pay.findViewById(R.id.recyclerViewDis)).getChildAt(0));
        assertEquals("15.00元", text(pay, R.id.tvOrderPriceNeed));
        click(pay, R.id.tvSure);
        assertEquals("取消支付", toast());
        // After the cancelled payment, the server still lists 新人立减券 first among the usable
        // coupons.
        ListDiscount left = OrderHost.call("GetUsableCoupons", new BaseParam(), ListDiscount.class);
        assertEquals("新人立减券", left.get(0).getTitle());
    }

    /** The count stays within 1..maxAmount (20); another game brings its own first area and rank with their price. */
    @Test
    public void countIsBoundedAndGameSwitchResetsAreaAndRank() {
        AppHost.login(BUYER);
        OrderCreateNewActivity create = AppHost.start(OrderCreateNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCreateNewActivity.class).putExtra("uid", 1001L));
        // Subtracting at a count of 1 leaves the count at 1.
        click(create, R.id.ivSub);
        assertEquals("1", text(create, R.id.tvCount));
        // 22 adds from 1 would reach 23, but the count stops at 20, so 20 × 15 gives 300.00元. Each
        // add is followed by idling the main looper only, instead of a full settle.
        for (int i = 0; i < 22; i++) {
            create.findViewById(R.id.ivAdd).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("20", text(create, R.id.tvCount));
        assertEquals("300.00元", text(create, R.id.tvAmount));
        // Switching to the second game selects its first area and first rank. The count stays at
        // 20, so 20 × 12 gives 240.00元.
        click(((ViewGroup) create.findViewById(R.id.flowLayoutGame)).getChildAt(1));
        ViewGroup areas = (ViewGroup) create.findViewById(R.id.flowLayoutArea);
        ViewGroup ranks = (ViewGroup) create.findViewById(R.id.flowLayoutMyLevel);
        assertEquals("安卓区 一阶", ((TextView) areas.getChildAt(0)).getText() + " " + ((TextView) ranks.getChildAt(0)).getText());
        assertTrue(areas.getChildAt(0).isSelected() && ranks.getChildAt(0).isSelected());
        assertEquals("12元/小时 240.00元", text(create, R.id.tvPriceXiaoshi) + " " + text(create, R.id.tvAmount));
    }

    /** Without a seller the order screen closes; the server's refusal of a non-god is shown. */
    @Test
    public void orderScreensRefuseMissingOrNonGodSeller() {
        AppHost.login(BUYER);
        // The intent carries no seller, so the screen shows 获取卖家信息失败 and finishes.
        OrderCreateActivity none = AppHost.start(OrderCreateActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class));
        assertEquals("获取卖家信息失败", toast());
        assertTrue(none.isFinishing());
        OrderCreateNewActivity notGod = AppHost.start(OrderCreateNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCreateNewActivity.class).putExtra("uid", 1102L));
        assertEquals("该用户不是陪玩师", toast());
        assertEquals(View.INVISIBLE, notGod.findViewById(R.id.layoutroot).getVisibility());
    }
}
