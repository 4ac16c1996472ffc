package cn.fendedex.peiwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.fendedex.peiwan.activity.user.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HttpsURLConnection;

import bolts.Task;
import stubserver.StubServer;

/**
 * Runs the app the way a device would under Robolectric: one server replacement for the JVM (reached
 * through the JVM's proxy settings, its certificate trusted), the main looper driven until the
 * background HTTP work and the started services are done, and started activities followed.
 */
public final class AppHost {

    private static StubServer server;

    private AppHost() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = new StubServer();
            int port = server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.tlsProxyPort()));
            HttpsURLConnection.setDefaultSSLSocketFactory(server.tls().getSocketFactory());
        }
        return server;
    }

    /** Runs the main looper and the started services until nothing is left to do. */
    public static void settle() {
        Application app = RuntimeEnvironment.getApplication();
        ThreadPoolExecutor background = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service = shadowOf(app).getNextStartedService();
            boolean busy = service != null || background.getActiveCount() > 0 || !background.getQueue().isEmpty();
            if (service != null) {
                runService(service);
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<? extends IntentService> cls = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            IntentService service = Robolectric.buildIntentService(cls, intent).create().get();
            Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
        } catch (Exception e) {
            throw new IllegalStateException("service " + intent, e);
        }
    }

    /** The user leaves the screen (home button) and comes back to it. */
    public static void awayAndBack(Activity activity) {
        Instrumentation host = new Instrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnResume(activity);
        settle();
    }

    /** Logs in through the login screen with the SMS code the server sent; returns the finished screen. */
    public static LoginActivity login(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edPhone)).setText(mobile);
        login.findViewById(R.id.tvGetcode).performClick();
        settle();
        ((EditText) login.findViewById(R.id.edCode)).setText(server().lastSmsCode(mobile));
        login.findViewById(R.id.tvLogin).performClick();
        settle();
        return login;
    }

    /** Starts an activity, as the system would, and settles. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that {@code from} asked for last; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

}
