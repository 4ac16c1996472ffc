/*
 * Single-screen pay password setup: the user gives a phone number, requests an SMS code, enters
 * the password twice and submits it as "SetPaySecurity". onResume refills the phone field from
 * preferences each time the screen shows. A stored bound mobile locks the field and shows the
 * title bar's right action, which opens UnBindMobileActivity. With no bound mobile, the field
 * stays editable and holds the value of getUserInfo_mobile. A successful submit stores the phone
 * as the bound mobile and closes the screen.
 */
package cn.fendedex.peiwan.activity.pwd;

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
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.http.vo.param.SetPwdParam;
import cn.fendedex.peiwan.util.ValidateUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.codec.MD5;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

public class SettingPayPwdActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.edPwd)
    EditText edPwd;
    @Bind(R.id.edPwdSure)
    EditText edPwdSure;
    @Bind(R.id.tvSure)
    TextView tvSure;
    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;

    /**
     * Started without a result, so this screen reports nothing back to its caller.
     */
    public static void openActivity(Activity act) {
        Intent intent = new Intent(act, SettingPayPwdActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        ButterKnife.bind(this);
        // The right title action leads to unbinding the current mobile. onResume shows it only
        // when a bound mobile is stored.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvRightTitle) {
                UnBindMobileActivity.openActivity(SettingPayPwdActivity.this);
            }
        });
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView tv) {
                // The default CountDownStart runs first. getCode then validates the phone and
                // starts the countdown itself only if the phone passes.
                super.CountDownStart(tv);
                getCode();
            }
        });
        tvSure.setText("确认");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from UnBindMobileActivity, so
        // the field and the right action follow the currently stored bound mobile.
        String bindPhone = FendedexAppPrefs.getBindMobile();
        if (TextUtils.isEmpty(bindPhone)) {
            String phone = FendedexAppPrefs.getUserInfo_mobile();
            edPhone.setText(phone);
            // Moves the cursor to the end of the prefilled number, for example after its 11th
            // character, so editing continues from there.
            edPhone.setSelection(edPhone.getText().toString().length());
            edPhone.setEnabled(true);
            titleBar.setRightTitleVisiable(View.GONE);
        } else {
            edPhone.setText(bindPhone);
            // A bound number cannot be edited here; changing it goes through the right title
            // action.
            edPhone.setEnabled(false);
            titleBar.setRightTitleVisiable(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    final void getCode() {
        String phone = edPhone.getText().toString().trim();
        // The empty check comes first, then ValidateUtil.valiPhoneNumber. Either failure shows a
        // toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请输入手机号");
        } else if (!ValidateUtil.valiPhoneNumber(phone)) {
            FendedexAppToast.toast("手机号格式有误");
        } else {
            SendSmsCodeParam sendSmsCodeParam = new SendSmsCodeParam();
            sendSmsCodeParam.setMobile(phone);
            // The countdown starts before the request so the view reacts at once. onException
            // stops it so the user can ask again after a failed send.
            tvGetcode.startCountDown();
            PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int flag, Object data, Object... obj) throws Exception {
                    FendedexAppToast.toast("验证码已发送");
                }

                @Override
                public void onException(int flag, Exception e, Object... obj) {
                    tvGetcode.stopCountDown();
                    FendedexAppToast.toast(e.getMessage());
                }
            });
            peiwanHttpService.startPeiwanHead("SendSMSCode", sendSmsCodeParam, String.class);
        }
    }

    private void sure() {
        // Declared final because the success callback stores it as the bound mobile.
        final String phone = edPhone.getText().toString().trim();
        // Checks run in form order: phone, code, password, then confirmation. The first failure
        // shows its toast and stops, so each tap shows at most one message.
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请输入手机号码");
        } else if (!ValidateUtil.valiPhoneNumber(phone)) {
            FendedexAppToast.toast("手机号格式有误");
        } else {
            String code = edCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                FendedexAppToast.toast("请输入验证码");
            } else {
                String pwd = edPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    FendedexAppToast.toast("请设置支付密码");
                } else if (pwd.length() < 6) {
                    FendedexAppToast.toast("支付密码必须6位数");
                } else {
                    String pwdSure = edPwdSure.getText().toString().trim();
                    if (TextUtils.isEmpty(pwdSure)) {
                        FendedexAppToast.toast("请再次确认支付密码");
                    } else if (pwdSure.length() < 6) {
                        FendedexAppToast.toast("支付密码必须6位数");
                    } else if (!pwdSure.equals(pwd)) {
                        FendedexAppToast.toast("密码设置不一致");
                    } else {
                        // Both callbacks below remove this loading indicator, so any new response
                        // path must also call destroyLoading.
                        showLoading();
                        SetPwdParam setPwdParam = new SetPwdParam();
                        setPwdParam.mobile = phone;
                        setPwdParam.msgCode = code;
                        setPwdParam.newPassword = MD5.encode(pwd);
                        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener() {
                            @Override
                            public void onProcessData(int flag, Object data, Object... obj) throws Exception {
                                destroyLoading();
                                // Storing the phone as the bound mobile makes later visits to this
                                // screen lock the phone field and show the unbind action.
                                FendedexAppPrefs.setBindMobile(phone);
                                FendedexAppToast.toast("设置成功");
                                finish();
                            }

                            @Override
                            public void onException(int flag, Exception e, Object... obj) {
                                destroyLoading();
                                FendedexAppToast.toast(e.getMessage());
                            }
                        });
                        // Same request name as in SettingPayPwd2Activity, but this request also
                        // carries the mobile number.
                        peiwanHttpService.startPeiwanHead("SetPaySecurity", setPwdParam, String.class);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tvGetcode is assigned only by ButterKnife.bind, so this check covers destruction before
        // binding ran.
        if (tvGetcode != null) {
            tvGetcode.destory();
        }
    }
}
