package cn.fendedex.peiwan.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.dynamic.activity.DynamicPublishActivity;
import cn.fendedex.peiwan.activity.dynamic.object.request.DynamicAddParam;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** Screen helpers of the feed and chat tests. */
public final class UiHost {

    private UiHost() {
    }

    /** Like AppHost.follow, but also resolves implicit intents (rong://) as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        return (T) start(intent);
    }

    /** Starts the activity started last for a result (the shadow hands them out newest first). */
    public static Activity forResult(Activity from) {
        Intent last = null;
        for (ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult(); i != null;
             i = shadowOf(from).getNextStartedActivityForResult()) {
            last = last == null && i.requestCode >= 0 ? i.intent : last;
        }
        return start(last);
    }

    /** Hands the result of the finished {@code from} to {@code to}. */
    public static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppHost.settle();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        try {
            return AppHost.start((Class<Activity>) Class.forName(name), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown TextView under {@code root} whose text is {@code text}; null when there is none. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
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

    /** The row of {@code list} (a ListView) that shows {@code text}, scrolled into view; null when none does. */
    public static View item(ListView list, String text) {
        for (int i = list.getCount() - 1; i >= 0; i--) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null && text(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the frame pass (ButterKnife drops a second click within one frame). */
    public static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** Settles until {@code done} holds (work on plain threads, e.g. uploads, takes a while). */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            AppHost.settle();
        }
    }

    /** A finger dragging {@code view} by {@code dy} pixels (down: positive) and letting go. */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.settle();
    }

    // ---------------------------------------------------------------- feed

    /** The app from its start, on the feed tab. */
    public static MainActivity feedTab() {
        MainActivity main = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tabDynamic));
        return main;
    }

    /** The root of feed page 0 (推荐) or 1 (关注). */
    public static View page(MainActivity main, int type) {
        Fragment feed = main.getSupportFragmentManager().getFragments().get(MainActivity.TAB_DYNAMIC - 1);
        for (Fragment f : feed.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The row showing {@code title} in a list under {@code root}, scrolled into view. */
    public static View row(View root, String title) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                list.scrollToPosition(i);
                AppHost.settle();
                holder = list.findViewHolderForAdapterPosition(i);
            }
            if (holder != null && text(holder.itemView, title) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + title);
    }

    public static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    /** Publishes a post with only a title through the publish screen, as the logged-in user. */
    public static void publish(String title) {
        DynamicPublishActivity pub = AppHost.start(DynamicPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicPublishActivity.class));
        ((EditText) pub.findViewById(R.id.editTitle)).setText(title);
        click(pub.findViewById(R.id.tvSure));
        assertTrue(pub.isFinishing());
    }

    /** Many posts at once through the app's own request (what the publish screen sends). */
    public static void posts(String title, int count) {
        for (int i = 1; i <= count; i++) {
            DynamicAddParam param = new DynamicAddParam();
            param.title = title + i;
            call("FeedContentAdd", param);
        }
    }

    /** One request of the app's client as the logged-in user, for steps of other jobs; fails on an error. */
    public static void call(String service, BaseParam param) {
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int action, Object data, Object... params) {
            }

            @Override
            public void onException(int action, Exception e, Object... params) {
                throw new AssertionError(e);
            }
        }).startPeiwanHead(service, param, String.class);
        AppHost.settle();
    }
}
