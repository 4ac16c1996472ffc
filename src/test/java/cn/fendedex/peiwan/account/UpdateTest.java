/*
 * Tests the version check, both from the settings screen and at start, against the server's
 * offered version. To reach the "already latest" path, a test sets the offered version to 7. It
 * restores the previous value in a finally block so later checks see an update again. The settings
 * check shows a DialogUpdate, while the start-up check shows a plain Dialog, found by
 * updateDialog. The Wi-Fi network state and the Wi-Fi update preference decide whether start-up
 * asks first or downloads on its own. Downloads are read from ShadowDownloadManager or from the
 * file on disk.
 */
package cn.fendedex.peiwan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.activity.user.SettingActivity;
import cn.fendedex.peiwan.dialog.DialogUpdate;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.codec.Base64;
import cn.fendedex.peiwan.util.download.DownLoadFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings "检查更新", and the check at start, against the server's version (the app here is versionCode 7). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void checkUpdateSaysLatestOrOffersTheApkDownload() {
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppHost.follow(splash);
        main.findViewById(R.id.tabMe).performClick();
        main.findViewById(R.id.ivSet).performClick();
        SettingActivity setting = AppHost.follow(main);

        // setAppVersion returns the version offered before the call. That value is restored even
        // if the click throws.
        int offered = AppHost.server().setAppVersion(7);
        try {
            setting.findViewById(R.id.layouy_check).performClick();
            AppHost.settle();
        } finally {
            AppHost.server().setAppVersion(offered);
        }
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        // The latest version gives a toast and no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogUpdate);

        setting.findViewById(R.id.layouy_check).performClick();
        AppHost.settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof DialogUpdate && update.isShowing());
        // The count is still one, so the update dialog came with no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());
        String desc = ((TextView) update.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(desc, desc.contains("新增动态话题"));

        // Confirming closes the dialog, shows a toast and queues exactly one download request, for
        // the APK URL.
        update.findViewById(R.id.tvSure).performClick();
        AppHost.settle();
        assertFalse(update.isShowing());
        assertEquals("开始下载最新版本", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://download.example/apk/peiwan-1.5.0.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    /**
     * Starts the app from the splash screen and returns the main screen. The start-up version
     * check runs as part of this.
     */
    private static MainActivity launch() {
        return AppHost.follow(AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
    }

    /** The last AppUpdateHandler dialog shown (a plain Dialog), or null. */
    private static Dialog updateDialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // An exact class match leaves out subclasses such as DialogUpdate. The loop keeps the
            // last match in the order the dialogs were shown.
            last = d.getClass() == Dialog.class ? d : last;
        }
        return last;
    }

    /**
     * Makes the connectivity service report a connected Wi-Fi network.
     */
    private static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void startAsksForAnAlertVersionWhenWifiDownloadIsOffAndNothingWhenLatest() {
        wifi();
        // With Wi-Fi download turned off, start-up asks before downloading. The finally block
        // turns the setting back on.
        FendedexAppPrefs.setWifiUpdate(false);
        try {
            launch();
            Dialog ask = updateDialog();
            assertTrue(ask.isShowing());
            assertEquals("马上安装", ((TextView) ask.findViewById(R.id.okButton)).getText().toString());
            ask.findViewById(R.id.okButton).performClick();
            AppHost.settle();
            assertEquals("开始下载升级包", ShadowToast.getTextOfLatestToast());
            DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(dm).getRequestCount());

            // A start while the version is already latest shows no new plain Dialog, so
            // updateDialog still returns ask, and ask is no longer showing.
            int offered = AppHost.server().setAppVersion(7);
            try {
                launch();
            } finally {
                AppHost.server().setAppVersion(offered);
            }
            assertSame(ask, updateDialog());
            assertFalse(ask.isShowing());
        } finally {
            FendedexAppPrefs.setWifiUpdate(true);
        }
    }

    @Test
    public void onWifiTheVersionIsDownloadedAndTheNextStartOffersToInstallIt() {
        wifi();
        // The expected download path is the download folder, then the Base64 of the APK URL's
        // bytes, then ".apk".
        File apk = new File(DownLoadFileUtils.getStorageDownLoadPath() + "/"
                + Base64.encode("http://download.example/apk/peiwan-1.5.0.apk".getBytes()) + ".apk");
        try {
            launch();
            // Settles at most 20 times, so a download that never appears ends the loop and the
            // length check then fails.
            for (int i = 0; i < 20 && !apk.exists(); i++) {
                AppHost.settle();
            }
            // The file must have the full expected length.
            assertEquals(262144, apk.length());
            // While the first start downloads on Wi-Fi, it shows no plain dialog.
            assertNull(updateDialog());

            // The next start finds the downloaded file and offers to install it.
            launch();
            assertEquals("大大，已在WiFi环境下为您下载了最新版本，点击马上安装即可享用最新酷炫功能哦~",
                    ((TextView) updateDialog().findViewById(R.id.message)).getText().toString());
        } finally {
            // The file is deleted so that later tests start with no downloaded APK.
            apk.delete();
        }
    }
}
