package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.order.OrderCreateNewActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/** Shared steps of the seller tests: screens reached by tapping texts, a buyer's paid order, photos, price setting. */
final class SellerHost {

    static final String BUYER = "13900000001";
    private static int next = new Random().nextInt(9000000);

    private SellerHost() {
    }

    /** A mobile no user has yet (a new account on login). */
    static String freshMobile() {
        return String.format("1889%07d", next++);
    }

    /** Logs in and opens the app at its 我的 tab. */
    static MainActivity me(String mobile) {
        AppHost.login(mobile);
        return me();
    }

    /** Opens the app (still logged in) at its 我的 tab. */
    static MainActivity me() {
        MainActivity main = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tabMe).performClick();
        AppHost.settle();
        return main;
    }

    /** Buyer 1101 orders the god's first game on the god's order screen and pays from the balance. */
    static void placeOrder(long godUid) {
        AppHost.login(BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateNewActivity.class).putExtra("uid", godUid);
        OrderCreateNewActivity create = AppHost.start(OrderCreateNewActivity.class, intent);
        create.findViewById(R.id.tvSure).performClick();
        Activity pay = AppHost.follow(create);
        pay.findViewById(R.id.relayuerPay).performClick();
        AppHost.settle();
        ((EditText) pay.findViewById(R.id.edPwd)).setText("123456");
        pay.findViewById(R.id.tvSure).performClick();
        AppHost.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the shown view with this text, or its nearest clickable ancestor (list rows, cells), then settles. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }

    /** Clicks the view with this text in the dialog shown last. */
    static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** True when the dialog shown last has a view with this text. */
    static boolean dialogShows(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** True when a shown view of the activity has this text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView whose text is this text, or null. */
    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result the finished activity set back to the activity that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppHost.settle();
    }

    /** On a game form (GameEditView): picks the game, then opens its price screen. */
    static Activity priceScreen(Activity form, String game) {
        click(form, "选择游戏");
        clickInDialog(game);
        click(form, "设置价格");
        return AppHost.follow(form);
    }

    /** On the price screen: selects a level, types its hourly price and confirms. */
    static void setPrice(Activity price, String level, String yuan) {
        TextView tvLevel = find(price.getWindow().getDecorView(), level);
        if (!tvLevel.isSelected()) {
            click(price, level);
        }
        ((EditText) ((ViewGroup) tvLevel.getParent()).getChildAt(1)).setText(yuan);
        click(price, "确定");
    }

    /** Types into an edit field. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A new user's way to the entry flow: 我的 tab, 成为八神/八妹, the type screen. */
    static Activity typeScreen(String mobile) {
        MainActivity main = me(mobile);
        click(main, "成为八神/八妹");
        return AppHost.follow(main);
    }

    /** On the entry info step: asks for a code and types the one the server sent. */
    static void enterCode(Activity info, String mobile) {
        info.findViewById(R.id.tvGetcode).performClick();
        AppHost.settle();
        type(info, R.id.edCode, AppHost.server().lastSmsCode(mobile));
    }

    /** On the entry info step: the ID photo from the gallery. */
    static void galleryPhoto(Activity info) throws Exception {
        info.findViewById(R.id.ivPhoto).performClick();
        AppHost.settle();
        clickInDialog("从相册选择");
        pickFromGallery(info, photo("idcard"));
    }

    /** The entry game step the info step opened: one game priced at one rank, then 完成. */
    static void setGame(Activity info, String game, String level) {
        Activity step = AppHost.follow(info);
        Activity price = priceScreen(step, game);
        setPrice(price, level, "20");
        returnResult(price, step);
        click(step, "完成");
    }

    /** A small JPEG in the app's cache, as a camera or gallery would leave it. */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps the add cell of a nine-photo layout and picks these photos in the picker it opens. */
    static void addPhotos(Activity activity, int layoutId, String... paths) {
        ViewGroup layout = (ViewGroup) activity.findViewById(layoutId);
        ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0).performClick();
        pick(activity, paths);
    }

    /** The picker / gallery / camera the activity started last for a result (taken off both of its start lists). */
    static Intent startedForResult(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Answers the photo picker the activity started last: the photos it was handed stay selected, these are added. */
    static void pick(Activity activity, String... paths) {
        Intent picker = startedForResult(activity);
        ArrayList<String> selected = picker.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
        selected = selected == null ? new ArrayList<String>() : selected;
        selected.addAll(Arrays.asList(paths));
        Intent data = new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", selected);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    /** Answers the system gallery the activity started last with a photo file. */
    static void pickFromGallery(Activity activity, String path) {
        Intent gallery = startedForResult(activity);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        AppHost.settle();
    }

    /** Settles until uploads on their own threads are done (OssUtil does not use the HTTP executor). */
    static void settleUploads() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AppHost.settle();
        }
    }
}
