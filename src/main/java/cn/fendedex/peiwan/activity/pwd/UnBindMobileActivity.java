/*
 * Screen that removes the phone number bound to the account after the user confirms with an SMS
 * code. onCreate inflates the layout, binds the views and fills in the old number from the stored
 * preferences. When the code button's countdown starts, getCode asks the server to send a code to
 * the entered number. The confirm button sends the typed code to the unbind request, and on
 * success it clears the stored number and closes the screen. onDestroy releases the countdown
 * view.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.ReBindMobileParam;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

public class UnBindMobileActivity extends BaseActivity {

    @Bind(R.id.edPhoneOld)
    EditText edPhoneOld;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;

    /**
     * No extras are passed, because everything the screen shows comes from the stored preferences.
     */
    public static void openActivity(Activity context){
        context.startActivity(new Intent(context,UnBindMobileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_bind_mobile);
        // Binding has to come after setContentView, since views are found in the inflated layout,
        // and before initView, which uses the fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String phone = FendedexAppPrefs.getBindMobile();


        // With no stored number the field stays editable, so the user can type the old number.
        if (!TextUtils.isEmpty(phone)) {
            edPhoneOld.setText(phone);
            edPhoneOld.setEnabled(false);
        }

        // getCode runs from the countdown-start callback, so a tap on the code button both starts
        // the timer and sends the request.
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener(){
            @Override
            public void CountDownStart(TextView view) {
                super.CountDownStart(view);
                getCode();
            }
        });
    }

    final void getCode() {

        String phone = edPhoneOld.getText().toString();
        // Only emptiness is checked; the number's format is not validated here.
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请输入原绑定手机号");
        }else {

            SendSmsCodeParam par = new SendSmsCodeParam();
            par.setMobile(phone);

            // The countdown starts before the request is sent, and onException stops it again if
            // the request fails.
            tvGetcode.startCountDown();

            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int requestCode, Object respData, Object... customData) throws Exception {
                    FendedexAppToast.toast("验证码已发送");
                }

                @Override
                public void onException(int requestCode, Exception errorEvent, Object... customData) {
                    tvGetcode.stopCountDown();
                }
            }).startPeiwanHead("SendSMSCode", par, String.class);
        }
    }

    @OnClick(R.id.tvSure)
    public void onClick() {
        unBindPhone();
    }

    /**
     * Only the SMS code goes into the request; the old-number field is not included in the
     * parameter.
     */
    private void unBindPhone() {
        String code = edCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            FendedexAppToast.toast("请输入验证码");
        }else {
            showLoading();
            ReBindMobileParam par = new ReBindMobileParam();
            par.smsCode = code;

            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int requestCode, Object respData, Object... customData) throws Exception {
                    destroyLoading();
                    // Storing an empty number means a later visit leaves the old-number field
                    // editable.
                    FendedexAppPrefs.setBindMobile("");
                    FendedexAppToast.toast("解除成功");
                    finish();
                }

                @Override
                public void onException(int requestCode, Exception errorEvent, Object... customData) {
                    destroyLoading();
                    FendedexAppToast.toast(errorEvent.getMessage());
                }
            }).startPeiwanHead("UNBindMobile", par, String.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the views were never bound, so destory is called
        // only on a bound view.
        if (tvGetcode != null) {
            tvGetcode.destory();
        }
    }
}
