/*
 * Tests private chat. A chat is opened from a god's page, a message is sent, and the other
 * account's messages tab must list the conversation with its unread count. The second test covers
 * the customer service chat, the send limit, a chat opened when no login is active, and a chat
 * that is the only screen. The static helpers are shared with NoticeTest and OrderCardTest:
 * messagesTab starts a fresh main screen on the messages tab, conversation finds a row by its
 * title, open taps that row and returns the started screen, and send types and sends through the
 * input bar. The tests switch sides with AppHost.login and then open a new main screen to see the
 * other account's list.
 */
package cn.fendedex.peiwan.chat;

import static cn.fendedex.peiwan.feed.UiHost.click;
import static cn.fendedex.peiwan.feed.UiHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.feed.UiHost;
import cn.fendedex.peiwan.rongyunsdk.activity.ConversationActivity;

import io.rong.imkit.RongExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Private chat; the messages tab lists the conversations with their unread counts. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatWithAGodIsListedWithItsUnreadCountOnTheGodsSide() {
        // A player writes to the god with uid 1002. The chat title and a visible follow prompt are
        // checked before the message is sent.
        AppHost.login("13714000301");
        GodPageActivity god = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra(GodPageActivity.UID, 1002));
        click(god.findViewById(R.id.tvChat));
        ConversationActivity chat = UiHost.follow(god);
        assertEquals("小鹿", UiHost.text(chat, R.id.tvTitle));
        View prompt = chat.findViewById(R.id.attentionView);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        send(chat, "你好，在吗");
        assertNotNull(text(chat.findViewById(R.id.conversation), "你好，在吗"));
        // Following hides the prompt. A new chat started from the same intent keeps it hidden.
        click(prompt.findViewById(R.id.tvAttention));
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(View.GONE, AppHost.start(ConversationActivity.class, chat.getIntent()).findViewById(R.id.attentionView).getVisibility());

        // On the god's account, the badge shows, and the row shows the last message and a count of
        // "1". After the god opens the chat and replies, the "1" is gone.
        AppHost.login("13800000002");
        MainActivity main = messagesTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvUnread).getVisibility());
        View row = conversation(main, "玩家0301");
        assertNotNull(text(row, "你好，在吗"));
        assertNotNull(text(row, "1"));
        ConversationActivity godChat = open(main, row);
        assertNotNull(text(godChat, "你好，在吗"));
        send(godChat, "在的，想玩什么");
        assertNull(text(conversation(main, "玩家0301"), "1"));
    }

    @Test
    public void customerServiceWelcomesAndTheSendLimitHolds() {
        // No login has been made in this test, so the chat opened from the god's page shows "登录失效"
        // and finishes.
        AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GodPageActivity god = AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra(GodPageActivity.UID, 1002));
        click(god.findViewById(R.id.tvChat));
        ConversationActivity out = UiHost.follow(god);
        assertEquals("登录失效", ShadowToast.getTextOfLatestToast());
        assertTrue(out.isFinishing());

        AppHost.login("13714000302");
        MainActivity main = messagesTab();
        // The customer service chat has no follow prompt and starts with a welcome message.
        // Tapping that message's bubble starts no screen.
        ConversationActivity chat = open(main, conversation(main, "客服小八"));
        assertEquals(View.GONE, chat.findViewById(R.id.attentionView).getVisibility());
        TextView welcome = text(chat, "您好，我是客服小八，有什么可以帮您？");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click((View) welcome.getParent());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // With canSend false, the message is refused with a toast, is not added to the list and
        // stays in the input field. The flag is set back afterwards.
        PwApplication.canSend = false;
        send(chat, "怎么下单");
        assertEquals("未下单之前消息条数有限制", ShadowToast.getTextOfLatestToast());
        assertNull(text(chat.findViewById(R.id.conversation), "怎么下单"));
        assertEquals("怎么下单", ((EditText) ((RongExtension) chat.findViewById(R.id.rc_extension)).getChildAt(0)).getText().toString());
        PwApplication.canSend = true;

        // the chat is the only screen (opened from a notification): closing it opens the tabs
        BaseActivity.listActivity.clear();
        // setup runs the chat from create to resume. destroy is called by hand, and the screen it
        // started is then read from the chat's shadow.
        ActivityController<ConversationActivity> only = Robolectric.buildActivity(ConversationActivity.class, chat.getIntent()).setup();
        click(only.get().findViewById(R.id.ivBack));
        only.destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(only.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each call starts a new main screen, so the list reflects the account that is logged in now.
     */
    static MainActivity messagesTab() {
        MainActivity main = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tabMessage));
        return main;
    }

    /** The messages tab's row of the conversation titled {@code title}. */
    static View conversation(MainActivity main, String title) {
        // A missing row fails with the title it was looking for.
        View row = UiHost.item(list(main), title);
        if (row == null) {
            throw new AssertionError("no conversation " + title);
        }
        return row;
    }

    static ListView list(MainActivity main) {
        // The messages fragment sits at index TAB_MESSAGE minus one in the fragment manager's
        // list, and its root view is the ListView.
        return (ListView) main.getSupportFragmentManager().getFragments().get(MainActivity.TAB_MESSAGE - 1).getView();
    }

    static <T extends Activity> T open(MainActivity main, View row) {
        ListView list = list(main);
        // performItemClick needs the row's adapter position and id, and both are read from the row
        // view.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.settle();
        return UiHost.follow(main);
    }

    /**
     * The RongExtension's first child is the text field and its second is the send control.
     */
    static void send(Activity chat, String text) {
        RongExtension input = (RongExtension) chat.findViewById(R.id.rc_extension);
        ((EditText) input.getChildAt(0)).setText(text);
        click(input.getChildAt(1));
    }
}
