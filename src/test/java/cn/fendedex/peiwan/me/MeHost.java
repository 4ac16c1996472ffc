package cn.fendedex.peiwan.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.check.EnterCheck;
import cn.fendedex.peiwan.http.vo.param.user.UserParamS;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared steps of the me-tab tests: fresh users, the tab from the app's start, texts, rows, direct calls. */
final class MeHost {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000) * 10);

    private MeHost() {
    }

    /** A mobile no user has yet: logging in with it makes a new user. */
    static String freshMobile() {
        return "1376" + String.format("%07d", NEXT.incrementAndGet() % 10000000);
    }

    /** Logs in (when mobile is not null), starts the app from its launcher and opens the me tab. */
    static MainActivity meTab(String mobile) {
        if (mobile != null) {
            AppHost.login(mobile);
        }
        MainActivity main = AppHost.follow(AppHost.start(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        main.findViewById(R.id.tabMe).performClick();
        AppHost.settle();
        return main;
    }

    /** The texts shown under view, joined by " | ". */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The row of rv that shows text (rv laid out first when it has no rows yet). */
    static View row(RecyclerView rv, String text) {
        if (rv.getChildCount() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** Clicks a view and settles. */
    static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** Logs in a new user who applies as a 八妹 and is approved; returns the mobile. */
    static String freshGod() {
        String mobile = freshMobile();
        AppHost.login(mobile);
        EnterCheck apply = new EnterCheck();
        apply.entryType = EnterCheck.type_goddess;
        apply.idCardImage = "http://images.example/seed/u1001_b1.png";
        apply.mobile = mobile;
        call("AuditAdd", apply, String.class);
        AppHost.server().approve(FendedexAppPrefs.getUid());
        return mobile;
    }

    /** The logged-in user as the server has it now. */
    static User me() {
        UserParamS param = new UserParamS();
        param.id = String.valueOf(FendedexAppPrefs.getUid());
        return (User) call("UserGet", param, User.class);
    }

    /** Settles until done holds (work on the upload threads included); fails after ~20 s. */
    static void settleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 50; i++) {
            AppHost.settle();
            if (done.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not done");
    }

    /** Calls a play-api service as the logged-in user, through the app's own client; returns its answer. */
    static Object call(String service, Serializable param, Class<?> cls) {
        final Object[] out = new Object[2];
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int action, Object result, Object... p) {
                out[0] = result;
            }

            @Override
            public void onException(int action, Exception e, Object... p) {
                out[1] = e;
            }
        }).startPeiwanHead(service, param, cls);
        AppHost.settle();
        if (out[1] != null) {
            throw new AssertionError(service + ": " + ((Exception) out[1]).getMessage());
        }
        return out[0];
    }
}
