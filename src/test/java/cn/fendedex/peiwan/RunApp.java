/*
 * A single Robolectric test serves as a launcher. run() picks the start intent and AppHost.start
 * creates and settles the activity. Each finishing activity is replaced by the one it started,
 * until a screen stays open. show() then prints every visible text and renders the decor view into
 * a PNG.
 */
package cn.fendedex.peiwan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: the server replacement, then the launcher (or -Dactivity=&lt;class&gt;), followed to
 * the screen it opens; prints the texts on screen and writes target/screenshots/&lt;screen&gt;.png.
 * Run with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppHost.server();
        // -Dactivity takes a fully qualified class name; when it is unset or empty, the launcher
        // intent is used.
        String name = System.getProperty("activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        // The class is read back from the intent's component, so both branches are handled the
        // same way.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = AppHost.start(cls, intent);
        // A screen that finishes while starting another is followed. Following stops when the
        // current screen started nothing.
        while (activity.isFinishing()) {
            Activity next = AppHost.follow(activity);
            if (next == null) {
                break;
            }
            activity = next;
        }
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        String screen = activity.getClass().getSimpleName();
        System.out.println("== " + screen);
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The bitmap takes the decor view's laid-out size, and the view draws itself into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(dir, screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: target/screenshots/" + screen + ".png");
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Output is depth-first in child order, which roughly follows the
        // screen's layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
