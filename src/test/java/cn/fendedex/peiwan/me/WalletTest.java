/*
 * Tests of the income list, bank-card binding and withdrawal, reached from the income counter on
 * the me tab. The withdraw button in the list's header opens the binding form while no card is
 * bound and the withdrawal form once one is. Setup goes through direct service calls (orders, the
 * SMS bind, QuotaGet), with SMS codes read back from the test server. Amounts from QuotaGet are in
 * cents and are divided by 100 wherever they meet yuan on screen.
 */
package cn.fendedex.peiwan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.fendedex.peiwan.AppHost;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.MainActivity;
import cn.fendedex.peiwan.activity.my.AutonymActivity;
import cn.fendedex.peiwan.activity.my.MyIncomeListActivity;
import cn.fendedex.peiwan.activity.my.TixianActivity;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.vo.model.PayModel;
import cn.fendedex.peiwan.http.vo.model.user.Quota;
import cn.fendedex.peiwan.http.vo.param.order.OrderCreateParam;
import cn.fendedex.peiwan.http.vo.param.user.SendShimingParam;
import cn.fendedex.peiwan.http.vo.param.user.SendValidateParam;
import cn.fendedex.peiwan.util.codec.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Income and withdrawal, real-name + bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static MyIncomeListActivity income(MainActivity main) {
        MeHost.click(main.findViewById(R.id.layoutInCome));
        return AppHost.follow(main);
    }

    /** Taps 提现 in the income header and follows to the screen it opens. */
    private static <T extends Activity> T withdraw(MyIncomeListActivity income) {
        // T is chosen by the variable the result is assigned to, so the same call returns the
        // binding form or the withdrawal form; if the other screen opens, the assignment fails
        // with a ClassCastException.
        RecyclerView list = (RecyclerView) income.findViewById(R.id.recyclerView);
        MeHost.click(MeHost.row(list, "提现").findViewById(R.id.tvTixian));
        return AppHost.follow(income);
    }

    /**
     * Clicks submit and asserts the latest toast, so each step checks exactly one rule.
     */
    private static void submitExpecting(Activity screen, int submit, String toast) {
        MeHost.click(screen.findViewById(submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void bindCardWithSmsCodeInFieldOrderThenWithdrawalOpens() {
        // A fresh user has no card, so withdrawing opens the binding form.
        MyIncomeListActivity income = income(MeHost.meTab(MeHost.freshMobile()));
        AutonymActivity auth = withdraw(income);

        // The form reports missing fields in a fixed order: bank, name, card number, ID number,
        // phone, code; filling one field per step walks through every message.
        submitExpecting(auth, R.id.tvSubmit, "请选择提现银行");
        MeHost.click(auth.findViewById(R.id.layoutBank));
        MeHost.click(MeHost.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "招商银行"));
        submitExpecting(auth, R.id.tvSubmit, "请输入姓名");
        type(auth, R.id.edName, "王小二");
        submitExpecting(auth, R.id.tvSubmit, "请输入银行卡账号");
        type(auth, R.id.edBank, "6225880112345678");
        submitExpecting(auth, R.id.tvSubmit, "请输入身份证号");
        type(auth, R.id.edIdNum, "110101199001011234");
        submitExpecting(auth, R.id.tvSubmit, "请输入手机号");
        String phone = MeHost.freshMobile();
        type(auth, R.id.edPhone, phone);
        submitExpecting(auth, R.id.tvSubmit, "请输入验证码");

        // tvCode sends a code to the phone typed above; the test reads that code from the server
        // instead of receiving an SMS.
        submitExpecting(auth, R.id.tvCode, "验证码已发送");
        type(auth, R.id.edCode, AppHost.server().lastSmsCode(phone));
        submitExpecting(auth, R.id.tvSubmit, "绑定成功");
        assertTrue(auth.isFinishing());

        TixianActivity tixian = withdraw(income);
        assertEquals("招商银行", ((TextView) tixian.findViewById(R.id.tvBankName)).getText().toString());
        // Only the last four digits of the bound number 6225880112345678 show: "**** **** ****
        // 5678".
        assertEquals("**** **** **** 5678", ((TextView) tixian.findViewById(R.id.tvBankNum)).getText().toString());

        // Opened without the bank list, the form closes at once.
        AutonymActivity bare = AppHost.start(AutonymActivity.class, new Intent(RuntimeEnvironment.getApplication(), AutonymActivity.class));
        assertEquals("app出现点小问题...", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());
    }

    /** With more than a page of rows, the list reloads from page 1 when the user comes back: no row twice. */
    @Test
    public void incomeListReloadsFromTheFirstPageOnReturn() {
        // Logs in a seeded account and places 21 orders, each paid from the account balance with
        // the MD5 of the pay password.
        AppHost.login("13900000001");
        OrderCreateParam p = new OrderCreateParam();
        p.id = 1001;
        p.gameId = 1;
        p.amount = 1;
        p.unit = 2;
        // The chained assignment sets price, totalMoney and accountMoney all to 500.
        p.price = p.totalMoney = p.accountMoney = 500;
        p.payWay = "0";
        p.accountPayPassword = MD5.encode("123456");
        for (int i = 0; i < 21; i++) {
            MeHost.call("OrderCreate", p, PayModel.class);
        }
        MyIncomeListActivity income = income(MeHost.meTab(null));
        RecyclerView list = (RecyclerView) income.findViewById(R.id.recyclerView);
        // Counts rows after the first load, adds one more order, then leaves and comes back; an
        // equal count means the return reloaded page 1 in place of adding pages or rows twice.
        int rows = list.getAdapter().getItemCount();
        MeHost.call("OrderCreate", p, PayModel.class);
        AppHost.awayAndBack(income);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void godWithdrawsWithinTheUsableAmountThenUnbindsTheCard() {
        // Binds a card for a seeded god by direct calls: SendValidateSMS, then ValidateSMS with
        // the code the server sent.
        AppHost.login("13800000005");
        SendValidateParam card = new SendValidateParam();
        card.sbankCode = "ICBC";
        card.realName = "老K";
        card.acctId = "6222020200112233";
        card.idNum = "110101199503031234";
        card.mobilePhone = "13800000005";
        MeHost.call("SendValidateSMS", card, String.class);
        SendShimingParam code = new SendShimingParam();
        code.acctId = card.acctId;
        code.messageCode = AppHost.server().lastSmsCode(card.mobilePhone);
        MeHost.call("ValidateSMS", code, String.class);
        Quota before = (Quota) MeHost.call("QuotaGet", new BaseParam(), Quota.class);

        MyIncomeListActivity income = income(MeHost.meTab(null));
        String rows = MeHost.texts(income.findViewById(R.id.recyclerView));
        // drawCash is in cents and shows as yuan with two decimals: 12345 would show as "123.45元".
        assertTrue(rows, rows.contains(String.format("%.2f元", before.getDrawCash() / 100f)) && rows.contains("订单收入-绝地求生"));

        TixianActivity tixian = withdraw(income);
        assertEquals("中国工商银行", ((TextView) tixian.findViewById(R.id.tvBankName)).getText().toString());
        // Amount checks in order: empty, under the 10 yuan minimum, over the usable amount, not a
        // number. The over-limit case takes whole yuan plus one: drawCash 12345 gives 123 + 1 =
        // 124, above 123.45.
        submitExpecting(tixian, R.id.tvSubmit, "请输入提现金额");
        type(tixian, R.id.edMoney, "9.99");
        submitExpecting(tixian, R.id.tvSubmit, "提现金额最少10.0元");
        type(tixian, R.id.edMoney, String.valueOf((int) (before.getDrawCash() / 100) + 1));
        submitExpecting(tixian, R.id.tvSubmit, "提现金额不足");
        type(tixian, R.id.edMoney, ".");
        submitExpecting(tixian, R.id.tvSubmit, "请输入正确的金额格式");
        type(tixian, R.id.edMoney, "10");
        submitExpecting(tixian, R.id.tvSubmit, "提现申请已提交");
        assertTrue(tixian.isFinishing());

        Quota after = (Quota) MeHost.call("QuotaGet", new BaseParam(), Quota.class);
        // Withdrawing 10 yuan takes 1000 cents off drawCash; the delta lets the values be compared
        // as floating point.
        assertEquals(before.getDrawCash() - 1000, after.getDrawCash(), 0.001);
        // The old income screen is closed and a new one opened, so the list is loaded again and
        // shows the withdrawal row.
        income.finish();
        income = income(MeHost.meTab(null));
        rows = MeHost.texts(income.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("提现-中国工商银行"));

        tixian = withdraw(income);
        // tvRightTitle unbinds the card, which closes the withdrawal form; withdrawing again then
        // opens the binding form.
        MeHost.click(tixian.findViewById(R.id.tvRightTitle));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tixian.isFinishing());
        assertEquals(AutonymActivity.class, withdraw(income).getClass());
    }
}
