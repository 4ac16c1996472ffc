/*
 * Tests of the profile edit screen opened by tapping the head image on the me tab. Required-field
 * toasts, the date picker, the gallery-then-crop path for the head image, the photo picker for
 * banner photos, label limits and a press-and-hold voice recording are each driven from the test.
 * Results of started activities are fed back with Robolectric's receiveResult, using small PNG
 * files written to the app's cache dir. Each save waits for the screen to finish, because uploads
 * run on other threads, and is then checked against MeHost.me() and by fetching the uploaded files
 * over HTTP.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.user.ModifyUserInfoActivity;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/** Edit my personal info. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Writes a 40x40 ARGB_8888 bitmap as PNG under name in the cache dir, replacing any file of
     * that name, and returns it; the 100 quality value does not matter for PNG, which is lossless.
     */
    private static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /**
     * Tapping the head image on the me tab opens the edit screen; AppHost.follow(main) returns it
     * typed as the caller expects.
     */
    private static ModifyUserInfoActivity open(MainActivity main) {
        MeHost.click(main.findViewById(R.id.ivHead));
        return AppHost.follow(main);
    }

    /**
     * The test takes the edit screen finishing as the sign that the save went through; a save that
     * fails leaves the screen open, so settleUntil gives up after its 50 rounds with "not done".
     */
    private static void save(final Activity edit) throws Exception {
        MeHost.click(edit.findViewById(R.id.tvSure));
        MeHost.settleUntil(edit::isFinishing);
    }

    /**
     * A plain GET that asserts status 200 and reads the whole body in 4096-byte chunks; read
     * returns -1 at the end, which stops the loop, and the bytes prove the uploaded file is
     * served.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void editNameBirthdayHeadAndPhotosThenAddASecondPhoto() throws Exception {
        // A buyer's profile hides the voice row, which only a god gets.
        MainActivity main = MeHost.meTab(MeHost.freshMobile());
        ModifyUserInfoActivity edit = open(main);
        EditText name = (EditText) edit.findViewById(R.id.edName);
        assertEquals(FendedexAppPrefs.getUserInfo_nickname(), name.getText().toString());
        assertFalse(edit.findViewById(R.id.relaVoice).isShown());

        // The checks run in order: a name of one space is refused as empty before the birthday is
        // checked, and a valid name with no birthday stops at the birthday message.
        name.setText(" ");
        MeHost.click(edit.findViewById(R.id.tvSure));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("阿强");
        MeHost.click(edit.findViewById(R.id.tvSure));
        assertEquals("请填写生日", ShadowToast.getTextOfLatestToast());
        // The new name is 14 characters, seven pairs, which passes the screen's own checks once a
        // birthday is set but is over the server's limit of 12.
        name.setText("阿强阿强阿强阿强阿强阿强阿强");
        MeHost.click(edit.findViewById(R.id.layout_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month of updateDate is zero-based: (2000, 4, 6) is 6 May 2000, which the server
        // gives back below as "2000-05-06 00:00:00".
        date.updateDate(2000, 4, 6);
        MeHost.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server refuses a name over 12 characters; its message shows and the screen stays.
        MeHost.click(edit.findViewById(R.id.tvSure));
        assertEquals("昵称不能超过12个字", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        name.setText("阿强");


        // Head: gallery pick, then the 200x200 crop the crop app writes.
        MeHost.click(edit.findViewById(R.id.layoutHead));
        MeHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoto));
        // The photo option starts the gallery for a result; answering it with a file Uri makes the
        // screen start a crop intent whose EXTRA_OUTPUT Uri says where the crop must be written,
        // so the test plays the crop app by moving a PNG there before returning RESULT_OK.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("pick.png"))));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri cropOut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png("crop.png").renameTo(new File(cropOut.getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Photos: the add cell opens the picker, which returns one picture.
        RecyclerView photos = (RecyclerView) edit.findViewById(R.id.photolayout);
        // With no photos yet the first cell holds the add button; the picker's answer is built
        // with BGAPhotoPickerActivity.IntentBuilder, so it carries the chosen paths in the form
        // the picker itself returns.
        MeHost.click(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        String photo = png("photo.png").getAbsolutePath();
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(edit)
                .selectedPhotos(new ArrayList<>(Collections.singletonList(photo))).build());

        save(edit);
        // Nickname and head image must match on the server and in prefs, the head image must be an
        // uploaded address rather than the local file, and the one picked photo must be the only
        // banner.
        User user = MeHost.me();
        assertEquals("阿强", user.getNickName());
        assertEquals("阿强", FendedexAppPrefs.getUserInfo_nickname());
        assertEquals("2000-05-06 00:00:00", user.getBirthday());
        assertTrue(user.getHeadIco(), user.getHeadIco().startsWith("http://images.example/image/"));
        assertEquals(user.getHeadIco(), FendedexAppPrefs.getUserInfo_head_img());
        assertEquals(1, user.getBanners().size());
        assertTrue(get(user.getHeadIco()).length > 0);
        assertTrue(get(user.getBanners().get(0)).length > 0);

        // A second photo beside the first: the first stays as the address it has, the new one is uploaded.
        edit = open(main);
        photos = (RecyclerView) edit.findViewById(R.id.photolayout);
        // Cell 0 now holds the saved photo, so the add button is in cell 1; the picker returns the
        // saved photo's server address first and a local path second.
        MeHost.click(((ViewGroup) photos.getChildAt(1)).getChildAt(0));
        picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(edit)
                .selectedPhotos(new ArrayList<>(java.util.Arrays.asList(user.getBanners().get(0), photo))).build());
        save(edit);
        User again = MeHost.me();
        assertEquals(user.getHeadIco(), again.getHeadIco());
        assertEquals(2, again.getBanners().size());
        assertEquals(user.getBanners().get(0), again.getBanners().get(0));
    }

    /**
     * Sends a synthetic touch at (1, 1) with down time and event time 0; only the action matters
     * to the voice row.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * idleFor runs the main looper's timers for ms of its clock and the sleep moves the wall clock
     * by the same span, so both kinds of timing see a hold of ms before the release.
     */
    private static void record(View voice, long ms) throws InterruptedException {
        touch(voice, MotionEvent.ACTION_DOWN);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        Thread.sleep(ms); // the screen times the recording by the wall clock
        touch(voice, MotionEvent.ACTION_UP);
        AppHost.settle();
    }

    @Test
    public void godRecordsVoiceAndPicksLabelsWithinTheLimits() throws Exception {
        // The god's birthday, constellation and description are set with a direct UserUpdate, so
        // the screen opens with them filled and the save below must keep them.
        MeHost.freshGod();
        UpdatePageParam birthday = new UpdatePageParam();
        birthday.setBirthday("1999-09-09");
        birthday.setConstellation("狮子座");
        birthday.setDescription("包上分");
        MeHost.call("UserUpdate", birthday, String.class);
        ModifyUserInfoActivity edit = open(MeHost.meTab(null));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layoutCheck).getVisibility());
        assertEquals("包上分", ((EditText) edit.findViewById(R.id.edDesc)).getText().toString());

        // The first two labels are selected; a third tap is refused with the "at most two" toast
        // and stays unselected, and the voice labels allow only one.
        ViewGroup labels = (ViewGroup) edit.findViewById(R.id.flowLayoutTag);
        MeHost.click(labels.getChildAt(0));
        MeHost.click(labels.getChildAt(1));
        MeHost.click(labels.getChildAt(2));
        assertEquals("最多选择两个", ShadowToast.getTextOfLatestToast());
        assertFalse(labels.getChildAt(2).isSelected());
        ViewGroup voiceLabels = (ViewGroup) edit.findViewById(R.id.flowLayoutTagVoice);
        MeHost.click(voiceLabels.getChildAt(0));
        MeHost.click(voiceLabels.getChildAt(1));
        assertEquals("最多选择一个", ShadowToast.getTextOfLatestToast());

        View voice = edit.findViewById(R.id.relaVoice);
        // A 1500 ms hold is refused as under 3 s; a 4200 ms hold is kept, and the server stores
        // its length as 4, whole seconds.
        record(voice, 1500);
        assertEquals("录音时间不能少于3s", ShadowToast.getTextOfLatestToast());
        record(voice, 4200);
        assertEquals("录音完成", ShadowToast.getTextOfLatestToast());

        save(edit);
        User user = MeHost.me();
        assertTrue(user.getVoice(), user.getVoice().startsWith("http://images.example/voice/"));
        assertEquals(4, user.getVoiceLength());
        assertTrue(get(user.getVoice()).length > 0);
        // The saved label is the two chosen label texts joined by a comma in the order they were
        // tapped.
        String first = ((android.widget.TextView) labels.getChildAt(0)).getText().toString();
        String second = ((android.widget.TextView) labels.getChildAt(1)).getText().toString();
        assertEquals(first + "," + second, user.getLabel());
        assertEquals(((android.widget.TextView) voiceLabels.getChildAt(0)).getText().toString(), user.getVoiceLabel());
        assertEquals("狮子座", user.getConstellation());
        assertEquals("包上分", user.getDescription());

        // Saving again without a new recording leaves the voice as it is, with no upload error.
        edit = open(MeHost.meTab(null));
        // With a voice already saved the record prompt is hidden; the toast is read through
        // String.valueOf because no toast may have shown, which gives "null" rather than a null
        // pointer.
        assertFalse(edit.findViewById(R.id.ivVoiceLuzhi).isShown());
        save(edit);
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
        assertEquals(user.getVoice(), MeHost.me().getVoice());
    }
}
