package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.order.OrderDetailSellerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Handing in a served order with screenshots (god 小鹿 1002, order paid by buyer 1101). */
@RunWith(RobolectricTestRunner.class)
public class SellerSubmitTest {

    private static OrderDetailSellerActivity detail(String oid) {
        return AppHost.start(OrderDetailSellerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailSellerActivity.class).putExtra("oid", oid));
    }

    @Test
    public void submitUploadsScreenshotsAndHandsTheOrderIn() throws Exception {
        SellerHost.placeOrder(1002);
        MainActivity main = SellerHost.me("13800000002");
        SellerHost.click(main, "服务订单");
        Activity list = AppHost.follow(main);
        // the newest order under 全部 is the one just paid
        SellerHost.click(list, "等待你接单");
        Activity detail = AppHost.follow(list);
        String oid = detail.getIntent().getStringExtra("oid");
        SellerHost.click(detail, "马上接单");
        SellerHost.click(detail, "马上交单");
        Activity sure = AppHost.follow(detail);

        SellerHost.click(sure, "确认交单");
        assertEquals("请选择交单截图", ShadowToast.getTextOfLatestToast());
        assertFalse(sure.isFinishing());
        SellerHost.addPhotos(sure, R.id.photolayout, SellerHost.photo("shot1"), SellerHost.photo("shot2"));
        ((EditText) sure.findViewById(R.id.edContent)).setText("打了三局，全胜");
        SellerHost.click(sure, "确认交单");
        SellerHost.settleUploads();
        assertTrue(sure.isFinishing());
        assertFalse(SellerHost.shows(detail, "马上交单"));

        Activity reloaded = detail(oid);
        assertTrue(SellerHost.shows(reloaded, "打了三局，全胜"));
        assertTrue(SellerHost.shows(reloaded, "2张"));
        assertFalse(SellerHost.shows(reloaded, "马上交单"));
    }

    @Test
    public void detailWithoutOrderIdCloses() {
        AppHost.login("13800000002");
        Activity detail = AppHost.start(OrderDetailSellerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailSellerActivity.class));
        assertTrue(ShadowToast.showedToast("订单id为空"));
        assertTrue(detail.isFinishing());
    }
}
