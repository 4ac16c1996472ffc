package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Checkable;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.order.OrderCreateNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Switching accepting orders off and on (god 枪神老K 1005) on the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class SellerSwitchTest {

    private static final String GOD = "13800000005";

    private static Checkable accepting(Activity main) {
        return (Checkable) main.findViewById(R.id.switchButton);
    }

    @Test
    public void switchedOffAfterConfirmingBuyersCannotOrder() {
        MainActivity main = SellerHost.me(GOD);
        assertTrue(accepting(main).isChecked());
        main.findViewById(R.id.switchButton).performClick();
        AppHost.settle();
        SellerHost.clickInDialog("取消");
        assertTrue(accepting(main).isChecked());
        assertTrue(accepting(SellerHost.me()).isChecked());

        main.findViewById(R.id.switchButton).performClick();
        AppHost.settle();
        assertTrue(SellerHost.dialogShows("关闭后买家将无法向你下单"));
        SellerHost.clickInDialog("确定");
        assertFalse(accepting(SellerHost.me()).isChecked());

        AppHost.login(SellerHost.BUYER);
        AppHost.start(OrderCreateNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCreateNewActivity.class).putExtra("uid", 1005L));
        assertEquals("大神已暂停接单", ShadowToast.getTextOfLatestToast());

        MainActivity again = SellerHost.me(GOD);
        again.findViewById(R.id.switchButton).performClick();
        AppHost.settle();
        assertTrue(accepting(SellerHost.me()).isChecked());
    }
}
