/*
 * Runs the phone step of an entry check: a user with a number already bound goes straight on with
 * it, and any other user binds one with an SMS code first. initView reads the entry type and the
 * account's mobile, and onResume switches the form between bound and unbound modes from the number
 * stored in preferences. The send-code and bind requests run through PeiwanHttpService, and their
 * callbacks update the views. A successful bind stores the number in bindMobile and in
 * preferences, so later resumes show the bound mode, and the photo step receives the entry type
 * and the number.
 */
package cn.fendedex.peiwan.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.pwd.UnBindMobileActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.http.vo.param.user.BindMobileParam;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.ValidateUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

/**
 * 认证开始，手机验证与绑定
 */
public class EnterCheckPhoneActivity extends EnterCheckBaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.layoutCode)
    LinearLayout layoutCode;
    @Bind(R.id.viewLine)
    View viewLine;

    /**
     * Read from the launching intent and passed unchanged to the photo step; it is 0 when the
     * extra is absent.
     */
    byte entryType;
    /**
     * Refreshed from preferences on every onResume; an empty value means nextStep must bind a
     * number with an SMS code before going on.
     */
    String bindMobile;
    /**
     * Read once in initView and used only to prefill the phone field while no number is bound.
     */
    private String mMobile;

    /**
     * Carries entryType as a byte extra under the same key that initView reads back.
     */
    public static void openActivity(Activity context, byte entryType) {
        Intent intent = new Intent(context, EnterCheckPhoneActivity.class);
        intent.putExtra("entryType", entryType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_phone);
        ButterKnife.bind(this);
        // Runs after binding because it sets listeners on the bound views; it also fills mMobile,
        // which onResume reads afterwards.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading the stored number on each resume means a change made to it while another screen
        // was in front shows up when this one returns.
        bindMobile = FendedexAppPrefs.getBindMobile();
        if (TextUtils.isEmpty(bindMobile)) {
            //未绑定过
            // Prefill only when the field is empty or still shows a bound number, so a number
            // typed by the user is kept on return.
            if (!edPhone.isEnabled() || edPhone.getText().length() == 0) {
                edPhone.setText(mMobile);
                edPhone.setSelection(edPhone.getText().toString().length());
            }
            edPhone.setEnabled(true);
            layoutCode.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            titleBar.setRightTitleVisiable(View.GONE);
        } else {
            //绑定过
            edPhone.setText(bindMobile);
            // Bound mode shows the number read-only, hides the code row and shows the title bar's
            // right action, which opens the unbind screen.
            edPhone.setEnabled(false);
            layoutCode.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            titleBar.setRightTitleVisiable(View.VISIBLE);
        }
    }

    private void initView() {
        entryType = getIntent().getByteExtra("entryType", (byte) 0);

        // The tip from system data replaces the layout's text only when it is non-empty.
        String entryTip = SysDataUtils.getSysDataString("ENTRY_TIP");
        if (!TextUtils.isEmpty(entryTip)) {
            tvTip.setText(entryTip);
        }

        tvTijiao.setSelected(true);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {

            @Override
            public void OnRightTitleClick(TextView tvRightTitle) {
                UnBindMobileActivity.openActivity(EnterCheckPhoneActivity.this);
            }
        });

        // getCode validates the number and starts the countdown only when the number passes, so an
        // empty or malformed number just gets a toast.
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView textView) {
                super.CountDownStart(textView);
                getCode();
            }
        });

        mMobile = FendedexAppPrefs.getUserInfo_mobile();
    }

    @OnClick(R.id.tvNext)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                nextStep();
                break;
        }
    }

    /**
     * 获取验证码
     */
    final void getCode() {
        // Empty and malformed numbers only toast; a valid one starts the countdown before the
        // request, and a failed request stops it so the user can ask again at once.
        final String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请输入手机号码");
        } else if (!ValidateUtil.valiPhoneNumber(phone)) {
            FendedexAppToast.toast("手机号格式有误");
        } else {
            tvGetcode.startCountDown();
            SendSmsCodeParam param = new SendSmsCodeParam();
            param.setMobile(phone);
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int taskId, Object data, Object... extras) throws Exception {
                    FendedexAppToast.toast("验证码已发送");
                }

                @Override
                public void onException(int taskId, Exception e, Object... extras) {
                    tvGetcode.stopCountDown();
                    FendedexAppToast.toast(e.getMessage());
                }
            }).startPeiwanHead("SendSMSCode", param, String.class);
        }
    }

    /**
     * 进行下一步操作
     */
    private void nextStep() {
        // With a bound number the form is skipped; otherwise the phone, its format and then the
        // code are checked in that order, and the first failure toasts and stops.
        if (!TextUtils.isEmpty(bindMobile)) {
            //不用绑定
            EnterCheckPhotoActivity.openActivity(this, entryType, bindMobile);
        } else {
            //需要绑定
            final String phone = edPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                FendedexAppToast.toast("请输入手机号码");
            } else if (!ValidateUtil.valiPhoneNumber(phone)) {
                FendedexAppToast.toast("手机号格式有误");
            } else {
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    FendedexAppToast.toast("请输入验证码");
                } else {
                    // Both callbacks close this loading view, so it is hidden whether the bind
                    // succeeds or fails.
                    showLoading();
                    BindMobileParam param = new BindMobileParam();
                    param.mobile = phone;
                    param.smsCode = code;
                    new PeiwanHttpService(new OnTaskResultListener() {
                        @Override
                        public void onProcessData(int taskId, Object data, Object... extras) throws Exception {
                            destroyLoading();
                            //绑定成功
                            bindMobile = phone;
                            FendedexAppPrefs.setBindMobile(phone);
                            EnterCheckPhotoActivity.openActivity(EnterCheckPhoneActivity.this, entryType, phone);
                        }

                        @Override
                        public void onException(int taskId, Exception e, Object... extras) {
                            destroyLoading();
                            FendedexAppToast.toast(e.getMessage());
                        }
                    }).startPeiwanHead("BindMobile", param, String.class);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the countdown view's cleanup when the field was never bound.
        if (tvGetcode != null) {
            tvGetcode.destory();
        }
    }
}
