/*
 * Drives PeiwanService through the real screens and checks what each action leaves behind. The
 * first test logs in a new user, clears the cached game list and launches through the splash. It
 * then reads prefs, system data and the prompt the tab host raises, and opens the add-game dialog
 * from the Me tab. The second test plants three order cards in one chat and checks that
 * MessageUtils marks only the card whose order id and status both match. Both tests rely on
 * AppHost.settle to run the started services before asserting.
 */
package cn.fendedex.peiwan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.activity.user.dialog.DialogAddGame;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.rongyunsdk.message.OrderMessage;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import io.paperdb.Paper;

import io.rong.imlib.ImHub;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** PeiwanService actions 1-5, started by the tab host, the add-game dialog and the order screens' MessageUtils. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {

    /**
     * Same path as a real start: the splash finishes and follow starts whatever it opened,
     * inferred as MainActivity.
     */
    private MainActivity launch() {
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return AppHost.follow(splash);
    }

    @Test
    public void tabHostRefreshesUserGameMenuSysDataAndAddGameLoadsGames() {
        AppHost.login(LoginTest.freshMobile());
        FendedexAppPrefs.games = null; // a fresh install: no game list cached yet
        // The stored Paper copy is deleted as well, so the list can only come from the server.
        Paper.book().delete("games");
        MainActivity main = launch();

        assertEquals(0, FendedexAppPrefs.getSex()); // 1: UserGet -> prefs
        assertEquals("请去完善个人信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The prompt is closed before the Me tab is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertEquals(4, FendedexAppPrefs.getGameMenu().size()); // 3
        assertEquals("http://h5.example/h5/terms.html", SysDataUtils.getSysDataString("TERMS_URL")); // 4
        assertEquals(4, FendedexAppPrefs.getGames().size()); // 2: SysConfig -> game list

        // Each click is followed by settle, so the tab switch and any loading it starts finish
        // before the next step.
        main.findViewById(R.id.tabMe).performClick();
        AppHost.settle();
        main.findViewById(R.id.tvAddGame).performClick();
        AppHost.settle();
        Dialog games = ShadowDialog.getLatestDialog();
        // The newest dialog must be the add-game one and still showing.
        assertTrue(games instanceof DialogAddGame && games.isShowing());
    }

    @Test
    public void orderStateMarksOnlyTheMatchingCardHandled() {
        AppHost.login(LoginTest.freshMobile());
        String me = String.valueOf(FendedexAppPrefs.getUid());
        // The order id comes from the clock and stays under 10^9, so separate runs are unlikely to
        // share order ids.
        long oid = System.nanoTime() % 1000000000L;
        // Three cards from seller 1001: this order with status 0, this order with status 1, and
        // the next order with status 1. Only the second matches the order built below.
        card("1001", me, oid, 0);
        card("1001", me, oid, 1);
        card("1001", me, oid + 1, 1);

        OrderDetailModel order = new OrderDetailModel();
        order.setId(String.valueOf(oid));
        order.setStatus(1);
        order.setSeller(1001);
        order.setBuyer(Long.parseLong(me));
        MessageUtils.updateMessageState(true, order); // the buyer's screen: the chat with the seller
        AppHost.settle();

        List<String> handled = new ArrayList<>();
        for (Message m : history("1001")) {
            OrderMessage card = (OrderMessage) m.getContent();
            // The received status's download flag is read as the handled mark. Collecting
            // oid/status of the flagged cards makes a failure show exactly which cards were
            // marked.
            if (m.getReceivedStatus().isDownload()) {
                handled.add(card.getOid() + "/" + card.getStatus());
            }
        }
        assertEquals("[" + oid + "/1]", handled.toString());
    }

    private static void card(String from, String to, long oid, int status) {
        // from is the seller and to is the buyer, both in the envelope and in the body. The card
        // is handed to ImHub as an "Order:Msg" message in their private chat.
        String json = "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"title\":\"订单\",\"type\":\"order\",\"body\":{\"oid\":" + oid
                + ",\"buyerId\":" + to + ",\"sellerId\":" + from + ",\"status\":" + status + "}}";
        ImHub.deliver(from, to, "Order:Msg", json.getBytes(StandardCharsets.UTF_8));
    }

    private static List<Message> history(String target) {
        final List<Message> out = new ArrayList<>();
        // Asks for up to 20 messages from id -1. The list is filled inside the callback, so
        // returning it straight after the call relies on the callback having run during the call.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An error fails the test instead of leaving the list silently empty.
                        throw new AssertionError(errorCode);
                    }
                });
        return out;
    }
}
