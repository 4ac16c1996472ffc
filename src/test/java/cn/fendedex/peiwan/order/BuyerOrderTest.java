/*
 * Robolectric tests of the buyer's side of an order: the paged order list, the detail screen's
 * action button, the review screen, the refund request and the detail screen's refusal without an
 * id. Each test logs the buyer in through AppHost.login and seeds orders on the server with
 * OrderHost.paidOrder. Some tests also move the order forward as the god through
 * OrderHost.godSteps or a direct OrderOpt call. The test then starts a screen, clicks through it
 * and picks up each screen that opens with AppHost.follow. Every step is checked twice: on screen
 * (texts and the latest toast) and on the server (OrderHost.detail), so the expected texts depend
 * on the status the earlier calls left the order in.
 */
package cn.fendedex.peiwan.order;

import static cn.fendedex.peiwan.order.OrderHost.BUYER;
import static cn.fendedex.peiwan.order.OrderHost.call;
import static cn.fendedex.peiwan.order.OrderHost.click;
import static cn.fendedex.peiwan.order.OrderHost.shows;
import static cn.fendedex.peiwan.order.OrderHost.text;
import static cn.fendedex.peiwan.order.OrderHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.CommentListActivity;
import cn.fendedex.peiwan.activity.order.MyOrderListActivity;
import cn.fendedex.peiwan.activity.order.OrderAddCommentActivity;
import cn.fendedex.peiwan.activity.order.OrderCreateNewActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailBuyerActivity;
import cn.fendedex.peiwan.activity.service.SafeguardActivity;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.model.order.OrderList;
import cn.fendedex.peiwan.http.vo.param.GetListParam;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BuyerOrderTest {

    /**
     * Returns the text of the newest toast, which is not cleared between steps, so a step that
     * shows no toast would still be checked against the previous step's toast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * The detail screen puts its single action view into frameButton, and tvSure inside that first
     * child carries the label that changes with the order status (确认订单, then 去评价, then 再来一单). If
     * frameButton has no child, getChildAt returns null and the lookup throws a
     * NullPointerException.
     */
    private static View button(Activity detail) {
        return ((ViewGroup) detail.findViewById(R.id.frameButton)).getChildAt(0).findViewById(R.id.tvSure);
    }

    /** The first page holds the 10 newest orders; scrolling to its end loads page 2. */
    @Test
    public void myOrdersPageByTenNewestFirst() {
        AppHost.login(BUYER);
        // Only the id from the last of the ten calls is kept, because a newest-first list puts
        // that order in row 0.
        String newest = null;
        for (int i = 0; i < 10; i++) {
            newest = OrderHost.paidOrder(1);
        }
        // Page 2 is read straight from the server because the buyer can already hold older orders
        // from other tests, so the list's size after the next page loads can only be predicted as
        // 10 plus this count.
        GetListParam p = new GetListParam();
        p.setPage(2);
        p.setPageSize(10);
        int second = call("OrderPagingListForBuyer", p, OrderList.class).getList().size();

        MyOrderListActivity list = AppHost.start(MyOrderListActivity.class, intent(MyOrderListActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("等待大神接单", text(list, R.id.tvOrderState));
        assertTrue(text(list, R.id.tvLevel2).startsWith("我的段位:"));
        // Scrolling far past the last row reaches the end of the list, which loads page 2; the
        // settle lets that response arrive before the count is checked.
        rows.scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(10 + second, rows.getAdapter().getItemCount());

        // Scrolling back to the top makes child 0 the newest order again; after the long scroll,
        // child 0 was a row further down.
        rows.scrollToPosition(0);
        AppHost.settle();
        click(rows.getChildAt(0));
        OrderDetailBuyerActivity detail = AppHost.follow(list);
        assertEquals(newest, detail.getIntent().getStringExtra("oid"));
        assertTrue(text(detail, R.id.tvGamelevelWanjia).startsWith("我的段位:"));
        assertEquals("等待大神接单", text(detail, R.id.tvOrderState));
    }

    /** The god has handed in; 确认订单 completes the order, here, in the list and on the server. */
    @Test
    public void buyerConfirmsHandedInOrder() {
        AppHost.login(BUYER);
        String oid = OrderHost.paidOrder(2);
        // Taking (type 1) and handing in (type 3) are done as the god through the API, then the
        // buyer is logged back in, so the list opens with this order on top in 待确认.
        OrderHost.godSteps("13800000001", BUYER, oid, 1, 3);
        MyOrderListActivity list = AppHost.start(MyOrderListActivity.class, intent(MyOrderListActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals("待确认", text(list, R.id.tvOrderState));
        click(rows.getChildAt(0));
        OrderDetailBuyerActivity detail = AppHost.follow(list);
        assertTrue(shows(detail.getWindow().getDecorView(), "交单说明"));
        assertEquals("确认订单", ((android.widget.TextView) button(detail)).getText().toString());
        // The click sends the confirmation, and the same detail instance is then checked for its
        // new status text and its new button label.
        click(button(detail));

        assertEquals("确认成功", toast());
        assertEquals("订单已完成", text(detail, R.id.tvOrderState));
        assertEquals("去评价", ((android.widget.TextView) button(detail)).getText().toString());
        // The server now reports status 3 for the order. The list screen, still alive under the
        // detail, shows the same 订单已完成 state in the next check.
        assertEquals(3, OrderHost.detail(oid).getStatus());
        assertEquals("订单已完成", text(list, R.id.tvOrderState));
    }

    /** 去评价 on a completed order; stars, a tag and text are posted, the button turns to 再来一单 and the god's reviews hold it. */
    @Test
    public void completedOrderIsReviewedAndReordered() {
        AppHost.login(BUYER);
        String oid = OrderHost.paidOrder(1);
        OrderHost.godSteps("13800000001", BUYER, oid, 1, 3);
        // The buyer's confirmation is sent through the API instead of the screen, so the detail
        // opens on a completed order whose button already reads 去评价.
        OrderOperationParam sure = new OrderOperationParam();
        sure.oid = oid;
        sure.type = sure.TYPE_BUYER_SURE;
        call("OrderOpt", sure, String.class);
        OrderDetailBuyerActivity detail = AppHost.start(OrderDetailBuyerActivity.class, intent(OrderDetailBuyerActivity.class).putExtra("oid", oid));
        click(button(detail));
        OrderAddCommentActivity comment = AppHost.follow(detail);

        // The submit clicks show the check order: empty text is refused before a missing rating,
        // and only text plus stars plus the tvOnTime tag gets through.
        click(comment, R.id.tvSure);
        assertEquals("请输入评价内容", toast());
        // Appending the order id makes the review text unique to this run, so the search in the
        // god's review list can only match this review.
        String words = "准时上线，很会带 " + oid;
        type(comment, R.id.edComment, words);
        click(comment, R.id.tvSure);
        assertEquals("请选择评分", toast());
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        click(comment, R.id.tvOnTime);
        click(comment, R.id.tvSure);

        assertEquals("评价成功", toast());
        assertEquals("1", OrderHost.detail(oid).getIsEstimate());
        assertEquals("再来一单", ((android.widget.TextView) button(detail)).getText().toString());
        // uid 1001 is the god every paidOrder order goes to, so this review list should hold the
        // new review.
        CommentListActivity reviews = AppHost.start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("uid", 1001L));
        // the first review after the header, wherever the header's late arrival leaves the scroll
        assertTrue(shows(((RecyclerView) reviews.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView, words));
        // The button on the kept detail instance now reads 再来一单, and it opens a new order form
        // that receives the same god's uid.
        click(button(detail));
        OrderCreateNewActivity again = AppHost.follow(detail);
        assertEquals(1001L, again.getIntent().getLongExtra("uid", 0));
    }

    /** 退款 from the detail menu; reason and a photo are required, the photo goes to OSS and the request to the server. */
    @Test
    public void refundIsRequestedWithPhotoFromDetailMenu() throws Exception {
        AppHost.login(BUYER);
        String oid = OrderHost.paidOrder(1);
        // The screen is built through an ActivityController instead of AppHost.start so that the
        // test can pause and resume it after the refund.
        ActivityController<OrderDetailBuyerActivity> c = Robolectric.buildActivity(OrderDetailBuyerActivity.class,
                intent(OrderDetailBuyerActivity.class).putExtra("oid", oid)).setup();
        AppHost.settle();
        OrderDetailBuyerActivity detail = c.get();
        click(detail, R.id.ivRightIcon);
        // The menu opened from the title icon is a PopupWindow; Robolectric keeps the last one
        // shown, and the test checks its content before picking a row.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shows(menu.getContentView(), "投诉"));
        click(row(menu, "退款"));
        SafeguardActivity claim = AppHost.follow(detail);

        // Submitting before filling anything in checks that the reason is required first and the
        // proof photo second.
        click(claim, R.id.tvSure);
        assertEquals("请填写原因", toast());
        type(claim, R.id.edContent, "大神一直没上线");
        click(claim, R.id.tvSure);
        assertEquals("请上传凭证图", toast());
        // The first cell inside the first row of photolayout is the add-photo cell; clicking it
        // starts the photo picker activity, which the next lines intercept.
        click(((ViewGroup) ((ViewGroup) claim.findViewById(R.id.photolayout)).getChildAt(0)).getChildAt(0));
        Intent picker = shadowOf(claim).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo());
        // The picker result is handed back as if one photo had been chosen: the path of the PNG
        // written by photo(), under the EXTRA_SELECTED_PHOTOS key.
        shadowOf(claim).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        click(claim, R.id.tvSure);
        // The submit uploads the photo off the main looper, so a single settle may not be enough;
        // up to 30 settles run until the claim screen is finishing.
        OrderHost.settleUntil(claim::isFinishing);

        assertEquals("操作成功", toast());
        OrderDetailModel d = OrderHost.detail(oid);
        // The server records the refund request time and adds a 维权 row to the order's extra rows.
        assertFalse(d.getReqRefundAt() == null || d.getReqRefundAt().isEmpty());
        assertTrue(OrderHost.ext(d).contains("维权 退款申请处理中"));
        // Pausing and resuming the detail runs its lifecycle again before the menu is reopened,
        // and this time the 退款 row must be absent.
        c.pause().resume();
        AppHost.settle();
        click(detail, R.id.ivRightIcon);
        assertFalse(shows(menu.getContentView(), "退款"));
    }

    /** The detail needs an order id. */
    @Test
    public void detailWithoutOrderIdCloses() {
        AppHost.login(BUYER);
        // Only create() runs, and the intent carries no oid, so the screen is expected to show
        // 订单id为空 and finish.
        OrderDetailBuyerActivity detail = Robolectric.buildActivity(OrderDetailBuyerActivity.class, intent(OrderDetailBuyerActivity.class)).create().get();
        AppHost.settle();
        assertEquals("订单id为空", toast());
        assertTrue(detail.isFinishing());
    }

    /**
     * Searches only the RecyclerView children that are currently attached, so a row scrolled out
     * of view is not found. If no row matches, an AssertionError names the missing row.
     */
    private static View row(PopupWindow menu, String name) {
        RecyclerView rows = (RecyclerView) menu.getContentView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    /**
     * Writes a 40×30 ARGB PNG as proof.png in the app cache directory and returns its absolute
     * path; each call overwrites the same file.
     */
    private static String photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f.getAbsolutePath();
    }
}
