/*
 * Shows a withdrawal screen for the Tixian passed in the launching Intent, and sends either a
 * withdrawal request or a bank-card unbind request. openActivity stores the object under the
 * "tixian" extra, and onCreate binds the views before initView reads the object back, closing the
 * screen at once if it is absent. Amounts held in Tixian are divided by 100 for display in yuan;
 * submit checks the typed yuan figure against the minimum and the usable balance, then multiplies
 * it by 100 for the request. Both requests show a loading view, hide it in either callback, and
 * close the screen on success.
 */
package cn.fendedex.peiwan.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.my.object.Tixian;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.user.Bank;
import cn.fendedex.peiwan.http.vo.param.user.TiixianParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;
import cn.fendedex.peiwan.widget.textView.NumInputFilterUtil;

/**
 * @Description 提现Activity
 */
public class TixianActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvAllMoney)
    TextView tvAllMoney;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvlitmitMoney)
    TextView tvlitmitMoney;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.tvBankNum)
    TextView tvBankNum;
    @Bind(R.id.edMoney)
    EditText edMoney;


    /**
     * Set only in initView; submit reads it without a null check, which relies on initView having
     * finished the screen when the extra was missing.
     */
    private Tixian tixian;

    /**
     * The object is read back with getSerializableExtra under the same "tixian" key, so both sides
     * must keep that key in step.
     */
    public static void openActivity(Activity context, Tixian tixian) {
        Intent openIntent = new Intent(context, TixianActivity.class);
        openIntent.putExtra("tixian", tixian);
        context.startActivity(openIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // Must follow setContentView so the bound views exist, and precede initView, which writes
        // to them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tixian = (Tixian) getIntent().getSerializableExtra("tixian");

        // A missing extra shows a toast and finishes, so none of the views below are filled.
        if (tixian == null) {
            FendedexAppToast.toast("app出现点小问题...");
            finish();
        } else {
            edMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
            // Each amount is divided by 100 as a float; for example, a total of 12345 shows as
            // "123.45元".
            tvAllMoney.setText(tixian.getTotalMoney() / 100f + "元");
            tvMoney.setText(tixian.getUsefulMoney() / 100f + "元");
            tvlitmitMoney.setText(getString(R.string.litmitmoney, tixian.getLitmitMoney() / 100f));

            Bank bank = tixian.getBank();
            // With no bank, the name and number views keep whatever the layout gives them.
            if (bank != null) {
                tvBankName.setText(bank.getName());
                tvBankNum.setText(bank.getCode());
            }

            // The title bar's right button starts the unbind request rather than a withdrawal.
            titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {

                @Override
                public void OnRightTitleClick(TextView view) {
                    unbind();
                }
            });


        }
    }

    @OnClick(R.id.tvSubmit)
    public void onClick(View view) {
        submit();
    }

    private void submit() {
        String price = edMoney.getText().toString();
        // An empty field stops here, before parsing.
        if (TextUtils.isEmpty(price)) {
            FendedexAppToast.toast("请输入提现金额");
            return;
        }

        try {
            float _price = Float.valueOf(price);
            // The minimum is compared in yuan; with a limit of 1000 the floor is 10.0, so typing
            // 9.5 is rejected.
            if (_price < tixian.getLitmitMoney() / 100f) {
                FendedexAppToast.toast("提现金额最少" + tixian.getLitmitMoney() / 100f + "元");
                return;
            }

            // Any amount above the usable balance, also in yuan, is refused before a request is
            // made.
            if (_price > tixian.getUsefulMoney() / 100f) {
                FendedexAppToast.toast("提现金额不足");
                return;
            }

            showLoading();
            TiixianParam param = new TiixianParam();
            // Sent back multiplied by 100; typing 12.5 sends 1250.0.
            param.quota = _price * 100;
            PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int id, Object responseObject, Object... extras) throws Exception {
                    destroyLoading();
                    // Only a String reply is shown as a toast; either way the screen then closes.
                    if (responseObject != null && responseObject instanceof String) {
                        FendedexAppToast.toast((String) responseObject);
                    }
                    finish();
                }

                @Override
                public void onException(int id, Exception ex, Object... extras) {
                    // On failure the screen stays open with the typed amount, so the user can
                    // resubmit.
                    destroyLoading();
                    FendedexAppToast.toast(ex.getMessage());
                }
            });
            httpService.startPeiwanHead("TakeMoney", param, String.class);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            FendedexAppToast.toast("请输入正确的金额格式");
        }

    }


    /**
     * Sends an UnBindBankCard request with an empty BaseParam and closes the screen once a reply
     * arrives.
     */
    final void unbind() {
        showLoading();
        PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int id, Object responseObject, Object... extras) throws Exception {
                destroyLoading();

                if (responseObject != null && responseObject instanceof String) {
                    FendedexAppToast.toast((String) responseObject);
                }
                finish();
            }

            @Override
            public void onException(int id, Exception ex, Object... extras) {
                destroyLoading();
                FendedexAppToast.toast(ex.getMessage());
            }
        });
        httpService.startPeiwanHead("UnBindBankCard", new BaseParam(), String.class);
    }
}
