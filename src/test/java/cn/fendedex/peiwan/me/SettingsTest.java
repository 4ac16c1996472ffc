/*
 * Tests of the settings screen reached from the me tab's settings icon. The FAQ and help rows open
 * a web screen, and the test reads the URL its WebView last loaded from Robolectric's shadow. The
 * other checks cover the customer-service screen copying a contact id to the clipboard on long
 * press, the Wi-Fi update switch flipping a pref, the feedback form's rules, and logout clearing
 * the token. Two more tests check the update dialog, and the service screen closing when no system
 * data is stored.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.WebViewActivity;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.activity.user.AdviceActivity;
import cn.fendedex.peiwan.activity.user.SettingActivity;
import cn.fendedex.peiwan.dialog.DialogUpdate;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: FAQ / help pages, customer service, update check, Wi-Fi switch, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingActivity settings(MainActivity main) {
        MeHost.click(main.findViewById(R.id.ivSet));
        return AppHost.follow(main);
    }

    /**
     * Taps row, follows to the web screen it opens and returns the last URL that screen's WebView
     * loaded.
     */
    private static String page(SettingActivity settings, int row) {
        MeHost.click(settings.findViewById(row));
        WebViewActivity web = AppHost.follow(settings);
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void pagesServiceWifiFeedbackAndLogout() {
        MainActivity main = MeHost.meTab(MeHost.freshMobile());
        SettingActivity settings = settings(main);
        assertEquals("http://h5.example/h5/faq.html", page(settings, R.id.tvQuestion));
        assertEquals("http://h5.example/h5/help.html", page(settings, R.id.tvHelp));

        // A long press on the contact id copies it to the system clipboard, read back through
        // ClipboardManager; the service screen stays open above settings, whose views the test
        // goes on clicking.
        MeHost.click(settings.findViewById(R.id.tvService));
        ServiceActivity service = AppHost.follow(settings);
        assertEquals("联系客服", ((TextView) service.findViewById(R.id.tvTitle)).getText().toString());
        service.findViewById(R.id.tvweixin).performLongClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("peiwan_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Compares with the value read before the click, so the check holds whichever way the pref
        // started.
        boolean wifi = FendedexAppPrefs.getWifiUpdate();
        MeHost.click(settings.findViewById(R.id.switchButton));
        assertEquals(!wifi, FendedexAppPrefs.getWifiUpdate());

        // Submitting with no content gives a toast; with content and a QQ number filled in, the
        // form thanks the user and closes itself.
        MeHost.click(settings.findViewById(R.id.tvAdvice));
        AdviceActivity advice = AppHost.follow(settings);
        MeHost.click(advice.findViewById(R.id.tvSubmit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) advice.findViewById(R.id.edContent)).setText("希望增加夜间模式");
        ((EditText) advice.findViewById(R.id.edQQ)).setText("12345");
        MeHost.click(advice.findViewById(R.id.tvSubmit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());

        // Confirming logout clears the token and closes settings; reopening the tab without a
        // login then shows the logged-out name.
        MeHost.click(settings.findViewById(R.id.tvLoginOut));
        MeHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertTrue(android.text.TextUtils.isEmpty(FendedexAppPrefs.getToken()));
        assertTrue(settings.isFinishing());
        assertEquals("未登录", ((TextView) MeHost.meTab(null).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        // No login is needed: the check expects the server to offer a newer version, shown in a
        // DialogUpdate.
        SettingActivity settings = settings(MeHost.meTab(null));
        MeHost.click(settings.findViewById(R.id.layouy_check));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogUpdate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serviceBeforeTheSystemDataLoadedCloses() {
        // As on a first start: no system data stored yet.
        java.util.HashMap<String, String> stored = FendedexAppPrefs.getSysData();
        // Both the stored "sysdata" entry and the in-memory field are cleared, so the screen finds
        // no system data anywhere.
        io.paperdb.Paper.book().delete("sysdata");
        FendedexAppPrefs.sysData = null;
        try {
            ServiceActivity service = AppHost.start(ServiceActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class).putExtra("type", ServiceActivity.TYPE_RENZHENG));
            assertEquals("app出现点小问题...", ShadowToast.getTextOfLatestToast());
            assertTrue(service.isFinishing());
        } finally {
            if (stored != null) {
                FendedexAppPrefs.setSysData(stored);
            }
            FendedexAppPrefs.sysData = null;
        }
    }
}
