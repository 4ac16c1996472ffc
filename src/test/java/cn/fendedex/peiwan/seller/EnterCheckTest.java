/*
 * Robolectric tests of the seller entry flow's info and game steps. The first applies as 八神 with a
 * camera photo: it writes a generated JPEG to the file named by the camera intent's EXTRA_OUTPUT
 * and then feeds back RESULT_OK with no data. The second walks the info step's checks in the order
 * the screen makes them: empty phone, phone format, empty code, missing photo. It then shows that
 * a wrong code is reported only after the photo upload settles, and that the game step starts only
 * with the code the server sent.
 */
package cn.fendedex.peiwan.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.check.EnterCheckSetGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Applying to become a god (八神 with a camera photo), the info step's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EnterCheckTest {

    @Test
    public void applicationGoesThroughInfoAndGameStepsAndWaitsForReview() throws Exception {
        String mobile = SellerHost.freshMobile();
        Activity type = SellerHost.typeScreen(mobile);
        SellerHost.click(type, "我是八神");
        Activity info = AppHost.follow(type);
        SellerHost.enterCode(info, mobile);
        // The photo tap opens a chooser dialog; settling first lets it show before clickInDialog
        // looks up the latest dialog.
        info.findViewById(R.id.ivPhoto).performClick();
        AppHost.settle();
        SellerHost.clickInDialog("拍照");
        // startedForResult takes the intent off both start lists, so this is the camera request
        // and not an earlier screen start.
        Intent camera = SellerHost.startedForResult(info);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result below carries a null intent, so the screen can only find the photo in the
        // file it passed as EXTRA_OUTPUT; the JPEG is copied there beforehand.
        Files.copy(new File(SellerHost.photo("idcard")).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.settle();
        SellerHost.click(info, "下一步");
        // settleUploads sleeps and settles three times because the photo upload runs on its own
        // thread.
        SellerHost.settleUploads();

        SellerHost.setGame(info, "第五人格", "一阶");
        // 添加成功 is the toast from the game step's 完成, and by then both the type screen and the info
        // screen are finishing.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(type.isFinishing());
        assertTrue(info.isFinishing());
        MainActivity main = SellerHost.me();
        SellerHost.click(main, "审核中");
        Activity state = AppHost.follow(main);
        assertTrue(SellerHost.shows(state, "资料审核中，请耐心等待"));
        // layoutBtn stays hidden while review is pending, whereas the rejected state offers 重新申请.
        assertEquals(View.GONE, state.findViewById(R.id.layoutBtn).getVisibility());
    }

    @Test
    public void infoStepWantsPhoneCodeAndPhotoAndStopsOnAWrongCode() throws Exception {
        String mobile = SellerHost.freshMobile();
        Activity type = SellerHost.typeScreen(mobile);
        SellerHost.click(type, "我是八妹");
        Activity info = AppHost.follow(type);
        // The info step opens with the phone field filled with the login mobile.
        assertEquals(mobile, ((EditText) info.findViewById(R.id.edPhone)).getText().toString());

        SellerHost.type(info, R.id.edPhone, "");
        SellerHost.click(info, "下一步");
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        SellerHost.type(info, R.id.edPhone, "1234567");
        SellerHost.click(info, "下一步");
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        SellerHost.type(info, R.id.edPhone, "13800000000");
        // awayAndBack pauses and resumes the screen; the typed number survives, so resuming does
        // not refill the field with the login mobile.
        AppHost.awayAndBack(info);
        assertEquals("13800000000", ((EditText) info.findViewById(R.id.edPhone)).getText().toString());
        SellerHost.type(info, R.id.edPhone, mobile);
        SellerHost.click(info, "下一步");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 is a wrong code, but it passes the empty-code check, so the next missing item,
        // the photo, is reported.
        SellerHost.type(info, R.id.edCode, "000000");
        SellerHost.click(info, "下一步");
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());

        SellerHost.galleryPhoto(info);
        SellerHost.click(info, "下一步");
        SellerHost.settleUploads();
        // The code error shows up only after the upload has settled, and no next screen is
        // started.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        SellerHost.enterCode(info, mobile);
        SellerHost.click(info, "下一步");
        SellerHost.settleUploads();
        // With the code the server sent, the same 下一步 starts EnterCheckSetGameActivity.
        assertEquals(EnterCheckSetGameActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
