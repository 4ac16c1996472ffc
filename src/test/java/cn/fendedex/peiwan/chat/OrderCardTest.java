/*
 * Tests the order cards in the chat between a buyer and a god from both sides. placeOrder pays for
 * one game, then the god accepts it and hands it in with a photo, and the buyer confirms it and
 * opens the review and detail screens. Cards are addressed by their age from the newest, and each
 * step checks that older cards no longer offer an action. AppHost.login switches sides. A chat is
 * reopened from the messages tab, or restarted from the same intent, to reload its cards.
 */
package cn.fendedex.peiwan.chat;

import static cn.fendedex.peiwan.feed.UiHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.order.OrderAddCommentActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailBuyerActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailSellerActivity;
import cn.fendedex.peiwan.activity.order.OrderSellerSureActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.feed.UiHost;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.rongyunsdk.activity.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The order cards in the chat of buyer 小明 and god 夏沫, acted on from both sides. */
@RunWith(RobolectricTestRunner.class)
public class OrderCardTest {

    @Test
    public void sellerAcceptsAndHandsInBuyerConfirmsAndReviewsFromTheCards() throws Exception {
        AppHost.login("13900000001");
        placeOrder();

        AppHost.login("13800000003");
        ConversationActivity chat = chatWith("小明");
        // A new order makes the newest card ask the god to accept it.
        View card = card(chat, 1);
        assertEquals("你有新的订单，请尽快接单", text(card, R.id.tvSellerTitle));
        assertEquals("马上接单", text(card, R.id.tvSellerOperation));
        click(card.findViewById(R.id.tvSellerOperation));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // After accepting, a new card is added, and the card before it no longer shows its action.
        assertEquals(View.GONE, card(chat, 2).findViewById(R.id.tvSellerOperation).getVisibility());

        card = card(chat, 1);
        assertEquals("马上交单", text(card, R.id.tvSellerOperation));
        click(card.findViewById(R.id.tvSellerOperation));
        OrderSellerSureActivity sure = AppHost.follow(chat);
        // The clock is advanced so the hand-in screen gets its order before the test reads from
        // it.
        later();
        // The order id sent to the hand-in screen, which the detail and review screens must
        // receive later.
        String oid = ((OrderDetailModel) sure.getIntent().getSerializableExtra("orderDetailModel")).getId();
        ViewGroup photos = (ViewGroup) sure.findViewById(R.id.photolayout);
        ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
        Activity picker = UiHost.forResult(sure);
        // The picker returns one photo through BGA's IntentBuilder, and back delivers the result
        // to the hand-in screen.
        picker.setResult(Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(sure).selectedPhotos(photo()).build());
        picker.finish();
        UiHost.back(sure, picker);
        sure.findViewById(R.id.tvSure).performClick();
        UiHost.settleUntil(sure::isFinishing);
        assertTrue(sure.isFinishing());

        // The chat is restarted from the same intent so that it shows the cards added since the
        // hand-in.
        chat = AppHost.start(ConversationActivity.class, chat.getIntent());
        assertEquals("交单成功，等待买家确认", text(card(chat, 1), R.id.tvSellerTitle));
        // Neither of the two older cards offers a seller action any more.
        for (int age = 2; age <= 3; age++) {
            assertEquals(View.GONE, card(chat, age).findViewById(R.id.tvSellerOperation).getVisibility());
        }
        click(card(chat, 2).findViewById(R.id.tvSellerlook));
        OrderDetailSellerActivity sellerDetail = AppHost.follow(chat);
        assertEquals(oid, sellerDetail.getIntent().getStringExtra("oid"));

        AppHost.login("13900000001");
        chat = chatWith("夏沫");
        card = card(chat, 1);
        assertEquals("大神已交单，请确认完成", text(card, R.id.tvBuyerTitle));
        assertEquals("确认完成", text(card, R.id.tvBuyerOperation));
        click(card.findViewById(R.id.tvBuyerOperation));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // After confirming, the newest card offers a review and the one before it offers the
        // details. Both open with the same order id.
        chat = AppHost.start(ConversationActivity.class, chat.getIntent());
        assertEquals("去评价", text(card(chat, 1), R.id.tvBuyerOperation));
        assertEquals("查看详情", text(card(chat, 2), R.id.tvBuyerOperation));
        click(card(chat, 2).findViewById(R.id.tvBuyerOperation));
        OrderDetailBuyerActivity detail = AppHost.follow(chat);
        assertEquals(oid, detail.getIntent().getStringExtra("oid"));
        click(card(chat, 1).findViewById(R.id.tvBuyerOperation));
        OrderAddCommentActivity review = AppHost.follow(chat);
        assertEquals(oid, ((OrderDetailModel) review.getIntent().getSerializableExtra("orderDetailModel")).getId());
    }

    /** The logged-in buyer orders one game of 夏沫 (1003) on her page and pays it from the balance. */
    static void placeOrder() {
        // Opens the page of god 1003, picks the per-game price, confirms, pays from the balance
        // with the password and expects the success toast.
        GodPageActivity god = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra(GodPageActivity.UID, 1003));
        click(god.findViewById(R.id.txt_yueta));
        Activity create = AppHost.follow(god);
        click(create.findViewById(R.id.tvPriceJu));
        click(create.findViewById(R.id.tvSure));
        Activity pay = AppHost.follow(create);
        click(pay.findViewById(R.id.relayuerPay));
        ((EditText) pay.findViewById(R.id.edPwd)).setText("123456");
        click(pay.findViewById(R.id.tvPay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    private static ConversationActivity chatWith(String name) {
        MainActivity main = ChatTest.messagesTab();
        return ChatTest.open(main, ChatTest.conversation(main, name));
    }

    /** The order card {@code age} places from the newest (1: the newest). */
    private static View card(Activity chat, int age) {
        ListView list = (ListView) chat.findViewById(R.id.conversation);
        // Scrolls so the card's position, count minus age, is selected, then turns it into a child
        // index. For example, with 10 items and age 1 the position is 9, and if the first visible
        // position is 6, the card is child 3.
        list.setSelection(list.getCount() - age);
        AppHost.settle();
        return list.getChildAt(list.getCount() - age - list.getFirstVisiblePosition());
    }

    private static String text(View card, int id) {
        TextView view = (TextView) card.findViewById(id);
        // A field that is not shown reads as null, so a check on a hidden field fails.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The card's screen hears of the card a moment after it opened. */
    private static void later() {
        // Runs the main looper tasks that fall due within 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static ArrayList<String> photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            // Writes a 40×30 bitmap as a JPEG at quality 90 into the cache folder. The list holds
            // its path, in the form the picker result expects.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }
}
