/*
 * Checks that edits to a god's own page persist: an added banner photo and a published status with
 * text and a photo. Each test opens the page with SellerPageTest.ownPage, drives the screens
 * through SellerHost, waits out the upload threads, and checks the latest toast. It then opens the
 * page again to read what was kept.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.GodPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The god's own page (枪神老K 1005): banner photos, page status text and photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SellerPhotosTest {

    /**
     * Reads the adapter's item count rather than child views, so rows not laid out still count.
     */
    private static int photos(Activity activity, int layoutId) {
        return ((RecyclerView) activity.findViewById(layoutId)).getAdapter().getItemCount();
    }

    @Test
    public void addedBannerPhotoJoinsTheOnesThere() throws Exception {
        GodPageActivity page = SellerPageTest.ownPage(true);
        page.findViewById(R.id.layout_modify_banner).performClick();
        Activity banners = AppHost.follow(page);
        // The count is taken before adding, so the test holds for any photos already there: 2
        // before must read 3 after reopening.
        int before = photos(banners, R.id.photolayout);

        SellerHost.addPhotos(banners, R.id.photolayout, SellerHost.photo("banner"));
        SellerHost.click(banners, "提交");
        // Uploads run on their own threads, so without these waits the success toast may not be
        // shown yet.
        SellerHost.settleUploads();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(banners.isFinishing());
        GodPageActivity again = SellerPageTest.ownPage(false);
        again.findViewById(R.id.layout_modify_banner).performClick();
        assertEquals(before + 1, photos(AppHost.follow(again), R.id.photolayout));
    }

    @Test
    public void statusTextAndPhotoShowOnThePage() throws Exception {
        GodPageActivity page = SellerPageTest.ownPage(true);
        SellerHost.click(page, "发布动态");
        Activity status = AppHost.follow(page);
        // Submitting while empty must first be refused with a toast.
        SellerHost.click(status, "确定发布");
        assertEquals("请填写文字或上传图片...", ShadowToast.getTextOfLatestToast());

        ((EditText) status.findViewById(R.id.edContent)).setText("今晚八点开黑");
        status.findViewById(R.id.ivAdd).performClick();
        AppHost.settle();
        SellerHost.clickInDialog("从相册选择");
        // The gallery choice started the picker, which pick answers with the new photo.
        SellerHost.pick(status, SellerHost.photo("status"));
        SellerHost.click(status, "确定发布");
        SellerHost.settleUploads();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        GodPageActivity again = SellerPageTest.ownPage(false);
        assertTrue(SellerHost.shows(again, "今晚八点开黑"));
        assertEquals(1, photos(again, R.id.ninePhotoLayout));
    }
}
