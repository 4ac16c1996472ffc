/*
 * Drives the feed's comment screen and topic screen under Robolectric, with one user posting and a
 * second user acting on the post, through the shared AppHost and UiHost helpers. The first test
 * sends a blank comment and then a real one, switches reply mode by clicking a comment, sends a
 * reply and likes a comment. It then restarts the screen to show the like was stored. The second
 * test opens a topic from a post's topic label, checks which posts it lists, publishes into it and
 * refreshes, then checks that a topic screen with no loaded topic starts nothing. Each test logs
 * in before every step, so the order of logins decides who authored what.
 */
package cn.fendedex.peiwan.feed;

import static cn.fendedex.peiwan.feed.UiHost.click;
import static cn.fendedex.peiwan.feed.UiHost.list;
import static cn.fendedex.peiwan.feed.UiHost.page;
import static cn.fendedex.peiwan.feed.UiHost.row;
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
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicCommentsActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.TopicListActivity;
import cn.fendedex.peiwan.activity.dynamic.object.request.DynamicAddParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Comments on a post, a topic's posts and posting into it. */
@RunWith(RobolectricTestRunner.class)
public class FeedCommentTopicTest {

    @Test
    public void commentReplyAndLikeAComment() {
        // The first login publishes as its own user and the second then reads the feed as someone
        // else, so the comment and reply below come from a user other than the post's author.
        AppHost.login("13714000231");
        UiHost.publish("周末求组队");
        AppHost.login("13714000232");
        MainActivity main = UiHost.feedTab();
        row(page(main, 0), "周末求组队").findViewById(R.id.tvComments).performClick();
        DynamicCommentsActivity comments = AppHost.follow(main);
        EditText edit = (EditText) comments.findViewById(R.id.editComment);
        // A field of only spaces gets the same prompt as an empty one, so the send step trims the
        // text before checking it.
        edit.setText("   ");
        click(comments.findViewById(R.id.tvSend));
        assertEquals("说点什么吧...", ShadowToast.getTextOfLatestToast());

        edit.setText("我来一个");
        click(comments.findViewById(R.id.tvSend));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The count label follows each sent comment: 1 after this one and 2 after the reply below,
        // because a reply counts as a comment too.
        assertEquals("1条评论", UiHost.text(comments, R.id.tvCommentCount));
        View first = row(comments.getWindow().getDecorView(), "我来一个");
        click(first);
        // The first click puts the field into reply mode, with a hint naming the comment's author,
        // here the logged-in second user.
        assertEquals("回复 玩家0232:", edit.getHint().toString());
        // A second click on the same comment drops back to a plain comment, and the third click
        // below enters reply mode again before the reply is typed.
        click(first);
        assertEquals("说点什么吧…", edit.getHint().toString());
        click(first);
        edit.setText("带我一个");
        click(comments.findViewById(R.id.tvSend));
        // The reply is read from the list's first child, so it must sit at the top, with the
        // replied-to comment's text quoted in tvContentParent.
        View reply = list(comments.getWindow().getDecorView()).getChildAt(0);
        assertNotNull(text(reply, "带我一个"));
        assertEquals("我来一个", ((TextView) reply.findViewById(R.id.tvContentParent)).getText().toString());
        assertEquals("2条评论", UiHost.text(comments, R.id.tvCommentCount));

        click(row(comments.getWindow().getDecorView(), "我来一个").findViewById(R.id.layoutPraise));
        // The like is checked on a fresh instance started from the same intent, so the selected
        // heart and the count of 1 must come from stored data and not from the view state left by
        // the click.
        comments = AppHost.start(DynamicCommentsActivity.class, comments.getIntent());
        View liked = row(comments.getWindow().getDecorView(), "我来一个");
        assertTrue(liked.findViewById(R.id.ivPraise).isSelected());
        assertEquals("1", ((TextView) liked.findViewById(R.id.tvPraiseCount)).getText().toString());
    }

    @Test
    public void topicListsItsPostsAndPostsIntoIt() {
        AppHost.login("13714000241");
        // The post goes through the app's own add request with topicId 1 rather than the publish
        // screen, so it carries a topic without the topic picker.
        DynamicAddParam post = new DynamicAddParam();
        post.title = "今天也要上分";
        post.topicId = 1L;
        UiHost.call("FeedContentAdd", post);
        MainActivity main = UiHost.feedTab();
        row(page(main, 0), "今天也要上分").findViewById(R.id.tvToppic).performClick();
        TopicListActivity topic = AppHost.follow(main);
        // The topic screen wraps the name in # marks, while the publish screen opened from it
        // shows the bare name.
        assertNotNull(text(topic, "#今日上分#"));
        assertNotNull(row(topic.getWindow().getDecorView(), "今天也要上分"));
        // row throws an AssertionError when nothing matches, so row0 turns that into null to
        // assert that a post outside the topic is not listed.
        assertNull(row0(topic, "吃鸡啦"));

        click(topic.findViewById(R.id.tvPublish));
        Activity pub = AppHost.follow(topic);
        assertEquals("今日上分", UiHost.text(pub, R.id.tvToppic));
        ((EditText) pub.findViewById(R.id.editTitle)).setText("上分日记");
        click(pub.findViewById(R.id.tvSure));
        assertTrue(pub.isFinishing());
        // Scrolling to the top first lets the 600-pixel drag on smartLayout act as a pull-down
        // refresh, after which the new post is expected as the second child.
        list(topic.getWindow().getDecorView()).scrollToPosition(0);
        AppHost.settle();
        UiHost.drag(topic.findViewById(R.id.smartLayout), 600);
        assertNotNull(text(list(topic.getWindow().getDecorView()).getChildAt(1), "上分日记"));

        // no topic loaded (here: none with that id): 发布 does nothing
        TopicListActivity none = AppHost.start(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class).putExtra("topicId", "99999"));
        // shadowOf(none).getNextStartedActivity() is null only when the click started nothing from
        // this screen.
        click(none.findViewById(R.id.tvPublish));
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /**
     * Null-returning form of row, for asserting that a title is absent.
     */
    private static View row0(Activity activity, String title) {
        try {
            return row(activity.getWindow().getDecorView(), title);
        } catch (AssertionError e) {
            return null;
        }
    }
}
