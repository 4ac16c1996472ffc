/*
 * Robolectric tests of a god's own GodPageActivity, for uid 1005. ownPage starts a new page each
 * time and logs in only when asked, so a second call reads the state the server stored rather than
 * the changed screen. The recommend test shows that 取消 leaves the switch off, 确定 turns it on, and
 * a later tap turns it off with no dialog clicked. The voice test drives the record button with
 * raw touch events through hold, which moves both wall-clock time and the main looper's clock.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.GodPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The god's own page (枪神老K 1005): recommend switch, voice intro. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SellerPageTest {

    /**
     * Passed as the page's "uid" extra; it matches the account that ownPage(true) logs in with.
     */
    private static final int GOD = 1005;

    /** The god's page as the home list opens it, logged in as that god. */
    static GodPageActivity ownPage(boolean login) {
        // With false, the session from the last login is kept and only a new page is started.
        if (login) {
            SellerHost.me("13800000005");
        }
        return AppHost.start(GodPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodPageActivity.class).putExtra("uid", GOD));
    }

    private static boolean recommended(Activity page) {
        return ((Checkable) page.findViewById(R.id.switchButton)).isChecked();
    }

    /** Presses the record button for a while of real and device time, then lets go. */
    private static void hold(View button, long millis) throws InterruptedException {
        // obtain takes downTime 0, eventTime 0, the action, x 1, y 1 and metaState 0; the
        // ACTION_UP below uses the same values.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Sleeping moves real time and idleFor moves the looper clock by the same millis, so the
        // held time is the same by either clock.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle();
    }

    @Test
    public void recommendIsSwitchedOnOnlyAfterConfirming() {
        GodPageActivity page = ownPage(true);
        View recommend = page.findViewById(R.id.switchButton);
        assertFalse(recommended(page));

        // The tap opens a confirmation dialog; 取消 leaves the switch off both on screen and after a
        // reload.
        recommend.performClick();
        AppHost.settle();
        SellerHost.clickInDialog("取消");
        assertFalse(recommended(page));
        assertFalse(recommended(ownPage(false)));

        recommend.performClick();
        AppHost.settle();
        SellerHost.clickInDialog("确定");
        assertTrue(recommended(ownPage(false)));
        // Turning the switch off needs no dialog click, and the reload shows it stored as off.
        recommend.performClick();
        AppHost.settle();
        assertFalse(recommended(ownPage(false)));
    }

    @Test
    public void voiceOfThreeSecondsOrMoreReplacesTheIntro() throws Exception {
        GodPageActivity page = ownPage(true);
        page.findViewById(R.id.layout_modify_voice).performClick();
        Activity record = AppHost.follow(page);
        View button = record.findViewById(R.id.ivRecord);

        // A press held for 0 ms is refused with the under-3s toast.
        hold(button, 0);
        assertEquals("录音时间不能少于3s", ShadowToast.getTextOfLatestToast());
        // The record screen is paused and resumed between the two tries.
        AppHost.awayAndBack(record);
        // 3100 ms is just over the 3 s minimum, and the timer shows whole seconds: 00:03.
        hold(button, 3100);
        assertEquals("00:03", ((TextView) record.findViewById(R.id.tvTime)).getText().toString());
        SellerHost.click(record, "完成");
        SellerHost.settleUploads();
        assertTrue(record.isFinishing());
        String length = ((TextView) ownPage(false).findViewById(R.id.txt_edit_voice_time)).getText().toString();
        // The reloaded page shows the length as one digit from 3 to 5 followed by '; on a
        // mismatch, the assertion message is the actual text.
        assertTrue(length, length.matches("[345]'"));
    }
}
