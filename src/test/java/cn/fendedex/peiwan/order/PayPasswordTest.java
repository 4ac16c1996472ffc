/*
 * Robolectric tests of the pay password screen and the mobile unbinding screen. The password
 * screen is reached through 忘记密码 on the pay screen; the tests check the order of the form's
 * checks, the code sent by SMS and the results both in FendedexAppPrefs and on the server. Each
 * test logs in a new mobile from OrderHost.freshMobile, so no earlier password or binding affects
 * it. AppHost.server().lastSmsCode supplies the code the server sent to a mobile.
 */
package cn.fendedex.peiwan.order;

import static cn.fendedex.peiwan.order.OrderHost.call;
import static cn.fendedex.peiwan.order.OrderHost.click;
import static cn.fendedex.peiwan.order.OrderHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.order.PayActivity;
import cn.fendedex.peiwan.activity.pwd.SettingPayPwdActivity;
import cn.fendedex.peiwan.activity.pwd.UnBindMobileActivity;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.vo.model.user.Quota;
import cn.fendedex.peiwan.http.vo.model.user.User;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.http.vo.param.SetPwdParam;
import cn.fendedex.peiwan.http.vo.param.UidParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.codec.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Asks the server for the logged-in user, using the uid stored in FendedexAppPrefs, and
     * returns that user's bound mobile.
     */
    private static String boundOnServer() {
        UidParam p = new UidParam();
        p.id = FendedexAppPrefs.getUid();
        return call("UserGet", p, User.class).getBindMobile();
    }

    /**
     * Opens PayActivity with a 20 yuan order, taps 忘记密码 and returns the settings screen that
     * opens.
     */
    private static SettingPayPwdActivity fromPayScreen() {
        PayActivity pay = AppHost.start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderCreateParam", OrderHost.param(1001, 1, "王者荣耀", "黄金", 1, 2000, 1)));
        click(pay, R.id.tvForgetPwd);
        return AppHost.follow(pay);
    }

    /** 忘记密码 on the pay screen; the login mobile gets a code and the password is set (MD5) and the mobile bound. */
    @Test
    public void payPasswordIsSetWithSmsCodeAndBindsTheMobile() {
        String mobile = OrderHost.freshMobile();
        AppHost.login(mobile);
        SettingPayPwdActivity set = fromPayScreen();
        // The phone field is prefilled with the login mobile, and 解绑 in the title stays hidden
        // while no mobile is bound.
        assertEquals(mobile, OrderHost.text(set, R.id.edPhone));
        assertEquals(View.GONE, set.findViewById(R.id.tvRightTitle).getVisibility());
        click(set, R.id.tvGetcode);
        assertEquals("验证码已发送", toast());
        type(set, R.id.edCode, AppHost.server().lastSmsCode(mobile));
        type(set, R.id.edPwd, "654321");
        type(set, R.id.edPwdSure, "654321");
        click(set, R.id.tvSure);

        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        assertEquals(mobile, FendedexAppPrefs.getBindMobile());
        // paySecurity "1" shows that the server now holds a pay password for this user.
        assertEquals("1", call("QuotaGet", new BaseParam(), Quota.class).getPaySecurity());
        assertEquals(mobile, boundOnServer());
    }

    /** The form's checks in order, then the server's answer to a wrong code. */
    @Test
    public void payPasswordFormRefusesBadInputAndWrongCode() {
        String mobile = OrderHost.freshMobile();
        AppHost.login(mobile);
        SettingPayPwdActivity set = fromPayScreen();
        // The getcode checks run first: an empty phone number, then a badly formatted one. The
        // submit checks follow in order: phone, code, password length (6), matching passwords, and
        // only then the server's code check.
        type(set, R.id.edPhone, "");
        click(set, R.id.tvGetcode);
        assertEquals("请输入手机号", toast());
        type(set, R.id.edPhone, "2390000");
        click(set, R.id.tvGetcode);
        assertEquals("手机号格式有误", toast());
        click(set, R.id.tvSure);
        assertEquals("手机号格式有误", toast());
        type(set, R.id.edPhone, mobile);
        click(set, R.id.tvSure);
        assertEquals("请输入验证码", toast());
        type(set, R.id.edCode, "000000");
        type(set, R.id.edPwd, "12345");
        click(set, R.id.tvSure);
        assertEquals("支付密码必须6位数", toast());
        type(set, R.id.edPwd, "123456");
        type(set, R.id.edPwdSure, "123465");
        click(set, R.id.tvSure);
        assertEquals("密码设置不一致", toast());
        type(set, R.id.edPwdSure, "123456");
        click(set, R.id.tvSure);
        assertEquals("验证码错误", toast());
        assertFalse(set.isFinishing());
        // paySecurity is still "0", so no password was stored after all these refusals.
        assertEquals("0", call("QuotaGet", new BaseParam(), Quota.class).getPaySecurity());
    }

    /** With a bound mobile the pay password screen offers 解绑手机; the code sent to it unbinds (a wrong code first). */
    @Test
    public void boundMobileIsUnboundWithItsCode() {
        String mobile = OrderHost.freshMobile();
        AppHost.login(mobile);
        // The password is set through the API instead (code sent, then SetPaySecurity with an MD5
        // password), and the bound mobile is stored locally, so the screen opens in the bound
        // state.
        SendSmsCodeParam sms = new SendSmsCodeParam();
        sms.setMobile(mobile);
        call("SendSMSCode", sms, String.class);
        SetPwdParam pwd = new SetPwdParam();
        pwd.mobile = mobile;
        pwd.msgCode = AppHost.server().lastSmsCode(mobile);
        pwd.newPassword = MD5.encode("654321");
        call("SetPaySecurity", pwd, String.class);
        FendedexAppPrefs.setBindMobile(mobile);

        SettingPayPwdActivity set = fromPayScreen();
        // Once a mobile is bound, the phone field is disabled and the title offers 解绑手机.
        assertFalse(set.findViewById(R.id.edPhone).isEnabled());
        click(set, R.id.tvRightTitle);
        UnBindMobileActivity unbind = AppHost.follow(set);
        assertEquals(mobile, OrderHost.text(unbind, R.id.edPhoneOld));
        click(unbind, R.id.tvGetcode);
        // A wrong code must be refused and the unbind screen must stay open.
        type(unbind, R.id.edCode, "000000");
        click(unbind, R.id.tvSure);
        assertFalse(unbind.isFinishing());
        type(unbind, R.id.edCode, AppHost.server().lastSmsCode(mobile));
        click(unbind, R.id.tvSure);

        assertEquals("解除成功", toast());
        assertTrue(unbind.isFinishing());
        // After unbinding, the local pref holds an empty string, while the server returns null for
        // the bound mobile.
        assertEquals("", FendedexAppPrefs.getBindMobile());
        assertNull(boundOnServer());
    }

    /** Unbinding with no bound mobile: a code needs the old number typed, the submit needs a code. */
    @Test
    public void unbindAsksForOldMobileAndCode() {
        AppHost.login(OrderHost.freshMobile());
        // With no bound mobile, the old-mobile field is editable and empty, so asking for a code
        // is refused until a number is typed.
        UnBindMobileActivity unbind = AppHost.start(UnBindMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UnBindMobileActivity.class));
        assertTrue(unbind.findViewById(R.id.edPhoneOld).isEnabled());
        click(unbind, R.id.tvGetcode);
        assertEquals("请输入原绑定手机号", toast());
        click(unbind, R.id.tvSure);
        assertEquals("请输入验证码", toast());
    }
}
