/*
 * Tests the system notices. Accounts follow, comment on and publish posts for each other, and one
 * applies to join, so that notices exist for the receiving account. That account then opens the
 * "系统消息" and "订单消息" conversations and the official chat's cards. Each card must start a named
 * screen with the right extras. Feed actions go through UiHost, and the chat and order steps use
 * the ChatTest and OrderCardTest helpers.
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
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicCommentsActivity;
import cn.fendedex.peiwan.activity.user.GodPageActivity;
import cn.fendedex.peiwan.activity.user.HomePageCommonActivity;
import cn.fendedex.peiwan.activity.user.HomePageMeActivity;
import cn.fendedex.peiwan.activity.user.MeActivity;
import cn.fendedex.peiwan.activity.fans.MyFansListActivity;
import cn.fendedex.peiwan.activity.message.OrderMessageListActivity;
import cn.fendedex.peiwan.activity.message.PeiWanMessageListActivity;
import cn.fendedex.peiwan.feed.UiHost;
import cn.fendedex.peiwan.http.vo.param.check.EnterCheck;
import cn.fendedex.peiwan.rongyunsdk.activity.ConversationActivity;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The notification cards, the official and order message lists. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Used to read the next started activity and the notification service.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void systemConversationsOpenTheOfficialAndOrderLists() {
        // 0311 publishes, and 0312 follows that post and comments on it, so 0311's system row must
        // show "2" unread.
        AppHost.login("13714000311");
        UiHost.publish("求关注");
        AppHost.login("13714000312");
        MainActivity feed = UiHost.feedTab();
        View post = UiHost.row(UiHost.page(feed, 0), "求关注");
        click(post.findViewById(R.id.tvAttention));
        click(post.findViewById(R.id.tvComments));
        DynamicCommentsActivity comments = AppHost.follow(feed);
        ((EditText) comments.findViewById(R.id.editComment)).setText("带我");
        click(comments.findViewById(R.id.tvSend));

        AppHost.login("13714000311");
        MainActivity main = ChatTest.messagesTab();
        View official = ChatTest.conversation(main, "系统消息");
        assertNotNull(text(official, "2"));
        PeiWanMessageListActivity notices = ChatTest.open(main, official);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        assertNotNull(text(list, "新的评论"));
        View follow = (View) text(list, "新的关注").getParent();
        // The follow notice opens the fans list. Afterwards the row no longer shows "1".
        click(follow);
        assertEquals(MyFansListActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertNull(text(ChatTest.conversation(main, "系统消息"), "1"));

        // An order placed by the buyer puts a card at the top of the order list, with the game,
        // the count and the price. Tapping it gives a toast.
        AppHost.login("13900000001");
        OrderCardTest.placeOrder();
        main = ChatTest.messagesTab();
        OrderMessageListActivity orders = ChatTest.open(main, ChatTest.conversation(main, "订单消息"));
        View newest = ((RecyclerView) orders.findViewById(R.id.recyclerView)).getChildAt(0);
        assertNotNull(text(newest, "英雄联盟 x1局  ￥7"));
        click(newest);
        assertEquals("处理.....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeCardsInTheOfficialChatOpenWhatTheyName() throws Exception {
        // w (0322) and z (0321) each publish. z follows w's post and applies to join through
        // AuditAdd. w then follows z's post, comments on it and publishes again, so z gets a
        // follow, a comment, a followed author's post and, below, an approval.
        AppHost.login("13714000322");
        int w = FendedexAppPrefs.getUid();
        UiHost.publish("一起上分吗");
        AppHost.login("13714000321");
        int z = FendedexAppPrefs.getUid();
        UiHost.publish("新人报到");
        click(UiHost.row(UiHost.page(UiHost.feedTab(), 0), "一起上分吗").findViewById(R.id.tvAttention));
        EnterCheck entry = new EnterCheck();
        entry.entryType = EnterCheck.type_goddess;
        entry.idCardImage = "http://images.example/seed/feed1.png";
        entry.mobile = "13714000321";
        UiHost.call("AuditAdd", entry);
        AppHost.login("13714000322");
        MainActivity feed = UiHost.feedTab();
        View post = UiHost.row(UiHost.page(feed, 0), "新人报到");
        click(post.findViewById(R.id.tvAttention));
        click(post.findViewById(R.id.tvComments));
        DynamicCommentsActivity comments = AppHost.follow(feed);
        ((EditText) comments.findViewById(R.id.editComment)).setText("欢迎欢迎");
        click(comments.findViewById(R.id.tvSend));
        UiHost.publish("今晚开黑");

        AppHost.login("13714000321");
        RongyunUtils.disconnect(); // the connection drops: what arrives now comes as a notification
        // The approval arrives while disconnected, so it comes as a notification. Sending its tap
        // intent opens the official chat, which follow(null) picks up.
        AppHost.server().approve(z);
        AppHost.settle();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent tap = shadowOf(notices).getAllNotifications().get(0).contentIntent;
        tap.send();
        AppHost.settle();
        ConversationActivity chat = UiHost.follow(null);
        // The official chat shows no input bar.
        assertEquals(View.GONE, chat.findViewById(R.id.rc_extension).getVisibility());
        // The follow card opens the fan list on MeActivity. The comment card carries z's uid, the
        // new-post card carries w's uid, and the approval card opens z's own page.
        assertEquals(MeActivity.ACTION_FAN, opens(chat, "新的关注", MeActivity.class).getIntExtra("action", -1));
        assertEquals(z, opens(chat, "新的评论", HomePageCommonActivity.class).getIntExtra("uid", 0));
        assertEquals(w, opens(chat, "你关注的人发布了新动态", HomePageCommonActivity.class).getIntExtra("uid", 0));
        assertEquals(z, opens(chat, "入驻审核通过", HomePageMeActivity.class).getIntExtra("uid", 0));

        RongyunUtils.openPrivateChat(chat, "10", "小八推荐"); // 小八推荐 on the older home screens
        ConversationActivity recommend = UiHost.follow(chat);
        View card = (View) recommend.findViewById(R.id.tvName).getParent();
        // The media player reports 8000 ms and no preparation delay, so tapping the voice part
        // starts the animation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        click(card.findViewById(R.id.layoutVoice));
        assertTrue(card.findViewById(R.id.ivVoiceAnimation).getBackground() instanceof AnimationDrawable);
        // Tapping the card opens the god's page, and starting that page from the same intent shows
        // the name given on the card.
        click(card);
        Intent god = shadowOf(app).getNextStartedActivity();
        assertEquals(GodPageActivity.class.getName(), god.getComponent().getClassName());
        assertNotNull(text(AppHost.start(GodPageActivity.class, god), UiHost.text(recommend, R.id.tvName)));
    }

    /** Taps the card titled {@code title} in the chat; the screen it opened, which must be {@code cls}. */
    private Intent opens(Activity chat, String title, Class<?> cls) {
        // Finds the row that holds the title, taps the title's parent and reads the next activity
        // the application started.
        click((View) text(UiHost.item((ListView) chat.findViewById(R.id.conversation), title), title).getParent());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
