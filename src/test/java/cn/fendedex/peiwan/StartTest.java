/*
 * Two start-up checks against the stub server. In the first, the splash hands over to the tab host
 * with the home tab selected, and a SwitchMenu event on the EventBus then moves the selection and
 * hides the home fragment. In the second, a stored login whose IM session was dropped gets the IM
 * reconnected under the stored user id when the tab host starts.
 */
package cn.fendedex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.SplashActivity;
import cn.fendedex.peiwan.activity.event.SwitchMenu;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTabHostOnHomeAndSwitchMenuSelectsTab() {
        AppHost.server();
        SplashActivity splash = AppHost.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(splash.isFinishing());
        MainActivity main = AppHost.follow(splash);

        assertTrue(main.findViewById(R.id.tabHome).isSelected());
        // Fragment 0 is taken to be the home tab's fragment; it must be showing before the switch
        // and hidden after it.
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().getFragments().get(0).getView().getVisibility());

        EventBus.getDefault().post(new SwitchMenu(MainActivity.TAB_ME));
        AppHost.settle();
        assertTrue(main.findViewById(R.id.tabMe).isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void storedLoginConnectsImAtStart() {
        AppHost.login("13700000021");
        RongIMClient.getInstance().logout(); // a new process: the login is stored, the IM is not connected
        AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The IM user id is expected to be the stored uid written as a decimal string.
        assertEquals(String.valueOf(FendedexAppPrefs.getUid()), RongIMClient.getInstance().getCurrentUserId());
    }
}
