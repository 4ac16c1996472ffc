/*
 * Robolectric tests of the home tab's god list. They cover the goddess/god type switch and the
 * game tab filter, and the item view types: a banner first, then cards. They also cover a failed
 * load that shows the empty placeholder until a pull-to-refresh recovers, and the voice intro,
 * whose animation starts and stops on taps. Each step asks Ui.homePage for the list fragment shown
 * at that moment, because switching type or game tab shows a different fragment.
 */
package cn.fendedex.peiwan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.home.adapter.GodRecyclerAdapter;
import cn.fendedex.peiwan.activity.user.GodPageActivity;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.util.Arrays;

/** Home lists by type and game tab, pull to refresh and a failed load; a god's voice intro. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeListTest {

    @Test
    public void homeListsGoddessesAndGodsFilteredByGameTab() {
        Paper.book().destroy(); // a fresh install: no game menu cached yet
        MainActivity main = Ui.start();
        View page = Ui.homePage(main);
        // other tests may add gods or orders: the seeded ones are there, in any order
        assertTrue(Ui.texts(page, R.id.txt_name).containsAll(Arrays.asList("甜甜", "小鹿", "夏沫")));
        // A god of the other type must not appear in the goddess list.
        assertFalse(Ui.texts(page, R.id.txt_name).contains("野王阿杰"));
        // her lowest price per hour (12 yuan), not her 5 yuan per round
        assertEquals(Arrays.asList("12.00元/小时"), Ui.texts((View) Ui.text(page, "甜甜").getParent(), R.id.txt_price));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Position 0 holds the banner, so the first card sits at position 1.
        assertEquals(GodRecyclerAdapter.BANNER, list.getAdapter().getItemViewType(0));
        assertEquals(GodRecyclerAdapter.NVSHEN, list.getAdapter().getItemViewType(1));

        Ui.click(main.findViewById(R.id.rb_god));
        // The page is looked up again after the switch; the old view belongs to the goddess list,
        // which is now hidden.
        page = Ui.homePage(main);
        assertTrue(Ui.texts(page, R.id.txt_name).containsAll(Arrays.asList("野王阿杰", "枪神老K")));
        assertFalse(Ui.texts(page, R.id.txt_name).contains("甜甜"));
        assertEquals(GodRecyclerAdapter.DASHEN, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemViewType(1));

        // the first start shows the game tabs once the menu has arrived
        Ui.click(main.findViewById(R.id.rb_goddess));
        // The tab is found by its text, and Ui.click climbs to the clickable tab view around it.
        Ui.click(main.findViewById(R.id.tabs), "英雄联盟");
        page = Ui.homePage(main);
        assertTrue(Ui.texts(page, R.id.txt_name).contains("夏沫"));
        assertFalse(Ui.texts(page, R.id.txt_name).contains("甜甜"));

        Ui.click(page, "夏沫");
        GodPageActivity god = Ui.next(main);
        // The god page receives the uid as an int extra.
        assertEquals(1003, god.getIntent().getIntExtra("uid", 0));
        assertNotNull(Ui.text(god, "英雄联盟"));
    }

    @Test
    public void failedLoadShowsMessageAndPlaceholderAndPullRefreshRecovers() throws Exception {
        MainActivity main = Ui.start();
        // the APIs travel over TLS only: closing the https proxy is what breaks the load
        String port = System.getProperty("https.proxyPort");
        int closed;
        // Binding port 0 takes a free port, and try-with-resources closes the socket at once,
        // leaving a port nothing listens on, so proxied connections are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            Ui.pull(Ui.homePage(main).findViewById(R.id.smartLayout), true);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        RecyclerView list = (RecyclerView) Ui.homePage(main).findViewById(R.id.recyclerView);
        assertEquals("服务器无响应，请稍后再试", ShadowToast.getTextOfLatestToast());
        // After the failure the adapter holds a single EMPTY item, with no banner in front of it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(GodRecyclerAdapter.EMPTY, list.getAdapter().getItemViewType(0));
        assertNotNull(Ui.text(list, "暂无数据"));

        // This second pull runs with the proxy restored and brings the seeded names back.
        Ui.pull(Ui.homePage(main).findViewById(R.id.smartLayout), true);
        assertTrue(Ui.texts(Ui.homePage(main), R.id.txt_name).containsAll(Arrays.asList("甜甜", "小鹿", "夏沫")));
    }

    @Test
    public void voiceIntroPlaysAndSecondTapPauses() {
        // ShadowMediaPlayer needs media info registered for the voice URL before the player can
        // prepare it; here the clip lasts 8000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://images.example/seed/u1001_voice.wav"),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        MainActivity main = Ui.start();
        // The card is the name label's parent, so the voice views are looked up within that one
        // card.
        View card = (View) Ui.text(Ui.homePage(main), "甜甜").getParent();
        View icon = card.findViewById(R.id.img_voice);

        Ui.click(card.findViewById(R.id.layout_voice));
        // While playing, the voice icon's background is an AnimationDrawable; the second tap
        // replaces it with a plain background.
        assertTrue(icon.getBackground() instanceof AnimationDrawable);
        Ui.click(card.findViewById(R.id.layout_voice));
        assertFalse(icon.getBackground() instanceof AnimationDrawable);
    }
}
