package cn.fendedex.peiwan.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import io.paperdb.Paper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Screen helpers for the discover tests: the app's start, finding views by text, clicks and pulls. */
final class Ui {

    private Ui() {
    }

    /** Launcher -> MainActivity on its home tab, settled. */
    static MainActivity start() {
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return AppHost.follow(splash);
    }

    /**
     * As on a first start before PeiwanService has fetched the system data (share link, switches): the
     * cached copy is dropped (the JVM keeps the app's static cache across tests).
     */
    static void forgetSysData() {
        FendedexAppPrefs.sysData = null;
        Paper.book().delete("sysdata");
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the shown views with this id, in tree order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The list page the home tab shows now (goddess or god, then the selected game tab). */
    static View homePage(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment type : home.getChildFragmentManager().getFragments()) {
            if (!type.isHidden()) {
                for (Fragment list : type.getChildFragmentManager().getFragments()) {
                    if (list.getUserVisibleHint()) {
                        return list.getView();
                    }
                }
            }
        }
        throw new AssertionError("no home list shown");
    }

    /** Clicks the nearest clickable view that holds the text (the text itself or a row around it), then settles. */
    static void click(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }

    static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** A finger pulling the view down (refresh) or up (load more), then settles. */
    static void pull(View view, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = down ? 50 : view.getHeight() - 50;
        float to = down ? from + 600 : from - 600;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        AppHost.settle();
    }

    /** The intent of the screen the activity (or the app, for views and utilities) asked for last; null when none. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started last (from any context), started and settled. */
    static <T extends Activity> T next(Activity from) {
        return AppHost.follow(from);
    }
}
