/*
 * Runs the publish screen end to end under Robolectric, with FeedGeocoder shadowing the geocoder
 * so that any coordinates resolve to one fixed address. The first test follows another user, then
 * fills every part of a post and publishes it: a searched topic, a place from a granted last-known
 * fix, the followed friend, two generated photos and text. It then refreshes the feed and checks
 * the new row and the author's home page. The second test runs with no location and no followed
 * friends, checks the failure toasts, then picks a video, passes it through the editing screen and
 * publishes it. Picker and editor screens are opened from the pending for-result intent with
 * UiHost.forResult, and their results are fed back with UiHost.back.
 */
package cn.fendedex.peiwan.feed;

import static cn.fendedex.peiwan.feed.UiHost.click;
import static cn.fendedex.peiwan.feed.UiHost.list;
import static cn.fendedex.peiwan.feed.UiHost.page;
import static cn.fendedex.peiwan.feed.UiHost.row;
import static cn.fendedex.peiwan.feed.UiHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicPublishActivity;
import cn.fendedex.peiwan.activity.user.HomePageCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.entity.LocalMedia;

/** Publish a post: photo, topic, place and friend; or an edited video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedGeocoder.class)
public class FeedPublishTest {

    /**
     * The Robolectric application, used for the cache directory, the location service and the
     * photo picker's result intent.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void publishPostWithPhotoTopicPlaceAndFriend() throws Exception {
        AppHost.login("13714000201");
        UiHost.publish("小B的动态");
        // Granting coarse location and setting a GPS fix with only a time lets the place button
        // succeed, because FeedGeocoder returns the same address whatever the coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Switching to a second user puts the first user's post in this user's feed, and following
        // that user is what the friend picker below lists.
        AppHost.login("13714000202");
        MainActivity main = UiHost.feedTab();
        View bRow = row(page(main, 0), "小B的动态");
        click(bRow.findViewById(R.id.tvAttention));
        assertNotNull(text(bRow, "已关注"));

        main.findViewById(R.id.ivPublish).performClick();
        Activity pub = AppHost.follow(main);
        // Sending with no title is refused with a toast, and the screen stays open for the steps
        // that follow.
        click(pub.findViewById(R.id.tvSure));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        click(pub.findViewById(R.id.tvToppicAdd));
        Activity topics = UiHost.forResult(pub);
        ((EditText) topics.findViewById(R.id.edSearch)).setText("声音");
        AppHost.settle();
        // Typing into the search and settling narrows the topic list to exactly one item.
        assertEquals(1, list(topics.getWindow().getDecorView()).getAdapter().getItemCount());
        row(topics.getWindow().getDecorView(), "声音控").performClick();
        UiHost.back(pub, topics);
        assertEquals("声音控", UiHost.text(pub, R.id.tvToppic));

        click(pub.findViewById(R.id.tvAddressAdd));
        // The shown address is the geocoder's locality, sub-locality and thoroughfare joined with
        // no separator.
        assertEquals("深圳市南山区科技园", UiHost.text(pub, R.id.tvAddress));

        click(pub.findViewById(R.id.tvfriendAdd));
        Activity friends = UiHost.forResult(pub);
        row(friends.getWindow().getDecorView(), "玩家0201").performClick();
        text(friends, "确定").performClick();
        UiHost.back(pub, friends);

        // The two PNGs are 40x30 and 80x60, so their encoded files differ in length, which the
        // upload check further down relies on.
        File photo = new File(app.getCacheDir(), "feed.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        File photo2 = new File(app.getCacheDir(), "feed2.png");
        try (FileOutputStream os = new FileOutputStream(photo2)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        click(pub.findViewById(R.id.ivAdd));
        // The add button opens a dialog whose photo choice starts the picker for a result, and the
        // test fills that picker's result with both paths before finishing it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoto).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        picked.add(photo2.getAbsolutePath());
        Activity picker = UiHost.forResult(pub);
        picker.setResult(Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(app).selectedPhotos(picked).build());
        picker.finish();
        UiHost.back(pub, picker);

        ((EditText) pub.findViewById(R.id.editTitle)).setText("小A的动态");
        ((EditText) pub.findViewById(R.id.edContent)).setText("周末一起开黑");
        pub.findViewById(R.id.tvSure).performClick();
        // Uploads run on plain threads, so UiHost.settleUntil settles up to 40 rounds until the
        // screen finishes, instead of asserting right after the click.
        UiHost.settleUntil(pub::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Dragging the recommended page down by 600 pixels refreshes it, so the new post becomes
        // the first row.
        UiHost.drag(page(main, 0).findViewById(R.id.smartLayout), 600);
        View aRow = list(page(main, 0)).getChildAt(0);
        assertNotNull(text(aRow, "小A的动态"));
        assertNotNull(text(aRow, "#声音控#"));
        assertNotNull(text(aRow, "深圳市南山区科技园"));
        assertNotNull(text(aRow, "周末一起开黑"));
        assertNotNull(text(aRow, "玩家0201"));
        assertEquals(View.VISIBLE, aRow.findViewById(R.id.ninePhotoLayout).getVisibility());
        // Each picture is uploaded once: the two stored files differ as the two photos do.
        List<String> urls = ((BGANinePhotoLayout) aRow.findViewById(R.id.ninePhotoLayout)).getData();
        assertEquals(2, urls.size());
        // Each URL is opened to read its content length; with photos of different sizes the
        // lengths differ, so equal lengths would mean one file was stored for both.
        assertNotEquals(new URL(urls.get(0)).openConnection().getContentLength(), new URL(urls.get(1)).openConnection().getContentLength());
        // Tapping the author's name opens that user's home page, which must list the new post.
        aRow.findViewById(R.id.tvUserName).performClick();
        HomePageCommonActivity home = AppHost.follow(main);
        assertNotNull(text(home, "小A的动态"));
    }

    @Test
    public void publishPostWithEditedVideoAndNoPlaceOrFriend() throws Exception {
        AppHost.login("13714000251");
        // This test grants no location permission, so the place button fails with the toast below.
        Activity pub = AppHost.start(DynamicPublishActivity.class, new Intent(app, DynamicPublishActivity.class));
        click(pub.findViewById(R.id.tvAddressAdd));
        assertEquals("获取位置失败", ShadowToast.getTextOfLatestToast());
        click(pub.findViewById(R.id.tvfriendAdd));
        Activity friends = UiHost.forResult(pub);
        ((EditText) friends.findViewById(R.id.edSearch)).setText("小");
        AppHost.settle();
        assertEquals("暂无关注好友", ShadowToast.getTextOfLatestToast());
        click(text(friends, "确定"));
        assertEquals("请选择要@的好友", ShadowToast.getTextOfLatestToast());
        File clip = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream os = new FileOutputStream(clip)) {
            // Only the clip's path and length matter to the checks below.
            os.write(new byte[5000]);
        }
        click(pub.findViewById(R.id.ivAdd));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvVideo).performClick();
        Activity gallery = UiHost.forResult(pub);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(new LocalMedia(clip.getAbsolutePath()));
        // The gallery result carries the chosen LocalMedia list under EXTRA_RESULT, after which
        // the publish screen starts the editing screen for a result.
        gallery.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_RESULT", chosen));
        gallery.finish();
        UiHost.back(pub, gallery);
        Activity edit = UiHost.forResult(pub);
        text(edit, "完成").performClick();
        UiHost.settleUntil(edit::isFinishing);
        String edited = shadowOf(edit).getResultIntent().getStringExtra("path");
        // The editor returns the edited file's path under "path", and an equal length shows the
        // finished clip has the source's size.
        assertEquals(clip.length(), new File(edited).length());
        // ShadowMediaMetadataRetriever has no frames for a path until one is added, so a frame at
        // time 1 is registered for the edited path before its result reaches the publish screen.
        ShadowMediaMetadataRetriever.addFrame(edited, 1, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        UiHost.back(pub, edit);
        // FrameVideo on the publish screen, and frameVideo on the feed row below, confirm that the
        // post took the video path and not the photo one.
        assertEquals(View.VISIBLE, pub.findViewById(R.id.FrameVideo).getVisibility());

        ((EditText) pub.findViewById(R.id.editTitle)).setText("视频动态");
        pub.findViewById(R.id.tvSure).performClick();
        UiHost.settleUntil(pub::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // feedTab starts a new MainActivity, so the first row already holds the new post with no
        // refresh drag.
        View post = list(page(UiHost.feedTab(), 0)).getChildAt(0);
        assertNotNull(text(post, "视频动态"));
        assertEquals(View.VISIBLE, post.findViewById(R.id.frameVideo).getVisibility());
    }
}
