/*
 * Installs a recording default handler and lets PeiWanExceptionHandler take over from it, then
 * sends it two throwables. An IllegalStateException must reach the recorder with no alarm
 * scheduled. An OutOfMemoryError must reach it too and leave an RTC alarm about 2 s ahead, whose
 * pending intent opens SplashActivity. The earlier default handler is restored in finally, so
 * later tests in the JVM keep it.
 */
package cn.fendedex.peiwan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.common.PeiWanExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** An uncaught error restarts the app through SplashActivity; the throwable goes on to the old handler. */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

    /** Stands for the system's handler, which ends the process: stops the handler before it exits the JVM. */
    private static final class PassedOn extends RuntimeException {
    }

    @Test
    public void outOfMemorySchedulesSplashOtherErrorsOnlyPassOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array lets the lambda store the throwable it receives.
        final Throwable[] passed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            passed[0] = e;
            // Throwing PassedOn unwinds out of the handler chain, which lets crash() tell that the
            // throwable was passed on.
            throw new PassedOn();
        });
        try {
            PeiWanExceptionHandler.getInstance().init(app);
            RuntimeException crash = new IllegalStateException("crash");
            crash(crash);
            assertSame(crash, passed[0]);
            // An ordinary error must schedule no restart.
            assertNull(alarms.getNextScheduledAlarm());

            OutOfMemoryError oom = new OutOfMemoryError("oom");
            // The time is taken before the crash so the alarm delay can be measured. The check
            // allows 2000 ms plus or minus 500, so a trigger at before + 2100 passes.
            long before = System.currentTimeMillis();
            crash(oom);
            assertSame(oom, passed[0]);
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertEquals(AlarmManager.RTC, alarm.getType());
            assertEquals(2000, alarm.getTriggerAtMs() - before, 500);
            // The alarm's pending intent must carry an intent whose component is SplashActivity.
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    private static void crash(Throwable error) {
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            // Reached only when the handler returned without passing the error on.
            fail();
        } catch (PassedOn expected) {
            // the old handler got it
        }
    }
}
