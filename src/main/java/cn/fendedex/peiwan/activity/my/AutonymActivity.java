/*
 * Collects bank, name, card number, ID number and phone for real-name verification, requests an
 * SMS code, then submits the card number with that code. openActivity passes a prefilled name, ID
 * number and the selectable bank list through the intent. initView closes the screen when the list
 * is empty and locks any prefilled fields. check copies the form text into fields that getCode and
 * submit then read, so it must run before either request. Both requests go through
 * PeiwanHttpService with an action number that onProcessData and onException use to tell the
 * results apart.
 */
package cn.fendedex.peiwan.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.my.dialog.DialogSelectBank;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.user.Bank;
import cn.fendedex.peiwan.http.vo.param.user.SendShimingParam;
import cn.fendedex.peiwan.http.vo.param.user.SendValidateParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

import java.io.Serializable;
import java.util.List;

public class AutonymActivity extends BaseActivity implements OnTaskResultListener {

    @Bind(R.id.tvBank)
    TextView tvBank;
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.edBank)
    EditText edBank;
    @Bind(R.id.edIdNum)
    EditText edIdNum;
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.tvCode)
    CountDownTextView tvCode;

    private String bankName;
    private String userName;
    private String bankNum;
    private String idNum;
    private String phoneNum;
    private String code;
    /**
     * Set by the bank dialog's item callback and sent with the SMS request. It stays null until a
     * bank is picked.
     */
    String bankCode;
    private List<Bank> bankList;
    /**
     * Action ids handed to the HTTP service and echoed back in the result callbacks: 1000 for the
     * SMS request, 2000 for the final submit.
     */
    private final int action_code = 1000;
    private final int action_submit = 2000;

    public static void openActivity(Activity activity, String name, String idNum, List<Bank> bankList) {
        Intent intent = new Intent(activity, AutonymActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idNum", idNum);
        // The list travels as a Serializable extra, so the cast throws if the caller passes a List
        // implementation that is not Serializable.
        intent.putExtra("bankList", (Serializable) bankList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autonym);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Unchecked cast of the list that openActivity put into the intent.
        bankList = (List<Bank>) getIntent().getSerializableExtra("bankList");
        // Without banks there is nothing to choose from, so the screen shows an error toast and
        // closes before touching any other view.
        if (bankList == null || bankList.size() == 0) {
            FendedexAppToast.toast("app出现点小问题...");
            finish();
            return;
        }
        String name = getIntent().getStringExtra("name");
        String idNum = getIntent().getStringExtra("idNum");
        // A prefilled name or ID is shown read-only, so the user cannot change it.
        if (!TextUtils.isEmpty(name)) {
            edName.setText(name);
            edName.setEnabled(false);
        }
        if (!TextUtils.isEmpty(idNum)) {
            edIdNum.setText(idNum);
            edIdNum.setEnabled(false);
        }
        // The SMS code request runs from the countdown view's start callback, that is, when the
        // code button is tapped.
        tvCode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView tv) {
                super.CountDownStart(tv);
                getCode();
            }
        });
    }

    /**
     * Shared by the bank row and the submit button. Any other id falls through the switch and is
     * ignored.
     */
    @OnClick({R.id.layoutBank, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutBank:
                selectBank();
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    private void selectBank() {
        // The dialog's callback stores the bank code for the request and shows the bank name,
        // which check later reads back as bankName.
        new DialogSelectBank(this, bankList, new DialogSelectBank.OnItemClickLister() {
            @Override
            public void itemClick(Bank bean) {
                bankCode = bean.getCode();
                tvBank.setText(bean.getName());
            }
        }).show();
    }

    /**
     * Reads each input in a fixed order, stores it in its field, and stops at the first empty one
     * with a toast, returning false. With isCode true (SMS request) an empty verification code is
     * allowed; with false (submit) it is required. Example: if the name is filled but no bank is
     * chosen, it returns false at the first test and the later fields keep their values from any
     * earlier call.
     */
    private boolean check(boolean isCode) {
        bankName = tvBank.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            FendedexAppToast.toast("请选择提现银行");
            return false;
        }
        userName = edName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            FendedexAppToast.toast("请输入姓名");
            return false;
        }
        bankNum = edBank.getText().toString();
        if (TextUtils.isEmpty(bankNum)) {
            FendedexAppToast.toast("请输入银行卡账号");
            return false;
        }
        idNum = edIdNum.getText().toString();
        if (TextUtils.isEmpty(idNum)) {
            FendedexAppToast.toast("请输入身份证号");
            return false;
        }
        phoneNum = edPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            FendedexAppToast.toast("请输入手机号");
            return false;
        }
        code = edCode.getText().toString();
        if (!isCode && TextUtils.isEmpty(code)) {
            FendedexAppToast.toast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Builds the SMS request from the fields that check has just filled: bank code, name, card
     * number, ID and phone.
     */
    final void getCode() {
        if (!check(true)) {
            return;
        }
        SendValidateParam param = new SendValidateParam();
        param.sbankCode = bankCode;
        param.realName = userName;
        param.acctId = bankNum;
        param.idNum = idNum;
        param.mobilePhone = phoneNum;
        // The countdown starts before the request is sent, and onException stops it if the request
        // fails.
        tvCode.startCountDown();

        PeiwanHttpService httpService = new PeiwanHttpService(this);
        httpService.startPeiwanHead(action_code, "SendValidateSMS", param, String.class);
    }

    private void submit() {
        if (!check(false)) {
            return;
        }
        SendShimingParam param = new SendShimingParam();
        // Only the card number and the entered code are sent with the submit.
        param.acctId = bankNum;
        param.messageCode = code;
        // The loading indicator is dismissed in both result callbacks.
        showLoading();
        PeiwanHttpService httpService = new PeiwanHttpService(this);
        httpService.startPeiwanHead(action_submit, "ValidateSMS", param, String.class);
    }

    @Override
    public void onProcessData(int action, Object data, Object... obj) throws Exception {
        destroyLoading();
        switch (action) {
            case action_submit:
                AutonymActivity.this.finish();
                break;
        }
        FendedexAppToast.toast((String) data);
    }

    @Override
    public void onException(int action, Exception e, Object... obj) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
        // If the SMS request fails, the countdown is stopped rather than left running.
        switch (action) {
            case action_code:
                tvCode.stopCountDown();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvCode.destory();
    }
}
