/*
 * Handles sign-in either with a phone number plus an SMS or voice verification code, or through
 * WeChat authorization via the UMeng social SDK. Both routes post a login request and pass any
 * UserInfoModel response to loginToRongyunService. That method stores the user, fetches an IM
 * token, connects to RongCloud, and on a successful connect saves the token, sets the cookie
 * token, posts LoginEvent and finishes. mCodeType is state shared by getCode, which uses it to
 * choose the send endpoint, and loginByCode, which sends it as vcode_type. setCodeTypeView is the
 * only method that changes it.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.event.LoginEvent;
import cn.fendedex.peiwan.http.FendedexHttpService;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.BaseParam;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.SendSmsCodeModel;
import cn.fendedex.peiwan.http.vo.model.UserInfoModel;
import cn.fendedex.peiwan.http.vo.param.LoginByVcodeParam;
import cn.fendedex.peiwan.http.vo.param.LoginParam;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.rongyunsdk.listener.RongyunConnectListener;
import cn.fendedex.peiwan.rongyunsdk.utils.RongyunUtils;
import cn.fendedex.peiwan.service.ValidTokenService;
import cn.fendedex.peiwan.util.CookieUtil;
import cn.fendedex.peiwan.util.DeviceInfo;
import cn.fendedex.peiwan.util.SoftKeyboardUtil;
import cn.fendedex.peiwan.util.UILoader;
import cn.fendedex.peiwan.util.ValidateUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.Properties;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.tvTipVoice)
    TextView tvTipVoice;
    @Bind(R.id.tvChangeCode)
    TextView tvChangeCode;
    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;


    /**
     * 0 means a text SMS code and 1 means a voice code.
     */
    private int mCodeType = 0;


    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the views exist; initView uses tvGetcode
        // straight after.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // Stored user info is cleared each time this screen is created and is written again in
        // loginToRongyunService.
        FendedexAppPrefs.emptyUserInfo();
        // Code requests come through the countdown view's start callback rather than a plain click
        // listener. getCode then validates the number and starts the countdown itself.
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView view) {
                LoginActivity.this.getCode();
            }
        });
    }


    /**
     * All four ids arrive here and are dispatched by view id; ids not listed fall through with no
     * action.
     */
    @OnClick({R.id.ivLoginWX, R.id.tvLogin, R.id.tvChangeCode, R.id.tvProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLoginWX:
                loginByWX();
                break;
            case R.id.tvLogin:
                loginByCode();
                break;
            case R.id.tvChangeCode:
                setCodeTypeView();
                break;
            case R.id.tvProtocol:
                UILoader.loadProtocol(this);
                break;
        }
    }


    private void loginByWX() {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Without WeChat installed, a toast is shown and no authorization is attempted.
        if(!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            FendedexAppToast.toast("请安装或者更新微信客户端");
        }
        else {
            MtaUtils.statisticsEvent(this, MtaUtils.EVENT_LOGIN_WX, null);
            UMShareConfig config = new UMShareConfig();
            // The config asks for authorization when fetching user info; the outcome arrives in
            // authListener.
            config.isNeedAuthOnGetUserInfo(true);
            umShareAPI.setShareConfig(config);
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }


    /**
     * Only checks that the trimmed phone and code are non-empty, so "  " is rejected but a badly
     * formatted number is sent to the server. Format is checked only in getCode.
     */
    private void loginByCode() {
        String phoneNumber = edPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNumber)) {
            FendedexAppToast.toast("请输入手机号");
            return;
        }
        String vcode = edCode.getText().toString().trim();
        if(TextUtils.isEmpty(vcode)) {
            FendedexAppToast.toast("请输入验证码");
            return;
        }
        LoginByVcodeParam loginByVcodeParam = new LoginByVcodeParam();
        loginByVcodeParam.setMobile(phoneNumber);
        loginByVcodeParam.setVcode(vcode);
        // Tells the server whether the code was sent as text (0) or voice (1).
        loginByVcodeParam.setVcode_type(mCodeType);
        showLoading("登录中");
        MtaUtils.statisticsEvent(this, MtaUtils.EVENT_LOGIN_CODE, null);
        FendedexHttpService httpService = new FendedexHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestId, Object responseData, Object... args) {
                // A null response dismisses the loading view without any toast.
                if(responseData == null) {
                    LoginActivity.this.destroyLoading();
                    return;
                }
                final UserInfoModel userInfoModel = (UserInfoModel)responseData;
                // Loading stays visible here; loginToRongyunService dismisses it once the IM
                // connection settles.
                LoginActivity.this.loginToRongyunService(userInfoModel);
            }

            @Override
            public void onException(int requestId, Exception ex, Object... args) {
                LoginActivity.this.destroyLoading();
                FendedexAppToast.toast(ex.getMessage());
            }
        });
        httpService.start("account.login_with_no_passwd", loginByVcodeParam, UserInfoModel.class);
    }


    /**
     * Receives the WeChat authorization result that getPlatformInfo delivers and turns a completed
     * authorization into a server login.
     */
    private UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.v("tag", "授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.v("tag", "授权成功");

            // The SDK map's uid is sent as the unionid and openid as the openid.
            String uid = data.get("uid");
            String accessToken = data.get("accessToken");   //普通的token
            String expiration = data.get("expiration");
            String openid = data.get("openid");

            Log.v("tag", "uid:" + uid);
            Log.v("tag", "expiration:" + expiration);
            Log.v("tag", "openid:" + openid);

            LoginParam loginParam = new LoginParam();
            loginParam.type = "wechat";
            LoginParam.WechatParam wechatParam = new LoginParam.WechatParam();
            wechatParam.openid = openid;
            wechatParam.unionid = uid;
            wechatParam.access_token = accessToken;
            loginParam.wechat = wechatParam;

            // Loading is shown only after authorization completes, so cancel or error paths have
            // no loading view to dismiss.
            LoginActivity.this.showLoading("登录中");
            new FendedexHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int requestId, Object responseData, Object... args) throws Exception {
                    if(responseData != null) {
                        final UserInfoModel userInfoModel = (UserInfoModel)responseData;
                        loginToRongyunService(userInfoModel);
                    }
                    else {
                        destroyLoading();
                    }
                }

                @Override
                public void onException(int requestId, Exception ex, Object... args) {
                    destroyLoading();
                }
            }).start("account.login", loginParam, UserInfoModel.class);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.v("tag", "授权失败:" + t.getMessage());
            FendedexAppToast.toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.v("tag", "授权取消");
            FendedexAppToast.toast("你已取消授权");
        }
    };



    /**
     * Login is only complete after this chain succeeds. Old IM token removed, user info saved, IM
     * token fetched with an empty BaseParam, then the RongCloud connect. An exception thrown while
     * setting up the request is caught and printed, so callers see nothing.
     */
    final void loginToRongyunService(final UserInfoModel userInfoModel) {
        try {
            // The old token is removed before any request so a failed connect never leaves a
            // previous token stored.
            FendedexAppPrefs.removeIM_Token();
            FendedexAppPrefs.setUserInfo(userInfoModel);

            PeiwanHttpService httpService = new PeiwanHttpService(new OnTaskResultListener() {

                @Override
                public void onProcessData(int requestId, Object responseData, Object... args) throws Exception {
                    // Only a String response is treated as a token; anything else just dismisses
                    // loading.
                    if(responseData != null && responseData instanceof String) {
                        final String token = (String) responseData;
                        RongyunUtils.connect(token, new RongyunConnectListener() {

                            @Override
                            public void onSuccess(String s) {
                                destroyLoading();
                                // Token and cookie are persisted only after the connect succeeds,
                                // then LoginEvent is posted before this screen finishes.
                                FendedexAppPrefs.setIM_Token(token);

                                CookieUtil.setCookieToken(userInfoModel.getToken());
                                ValidTokenService.setJpushAlias();//设置极光别名
                                EventBus.getDefault().post(new LoginEvent());

                                FendedexAppToast.toast("登录成功");
                                LoginActivity.this.finish();
                            }

                            @Override
                            public void onTokenIncorrect() {
                                // Calling super keeps whatever the base listener does before this
                                // screen reacts.
                                super.onTokenIncorrect();
                                FendedexAppToast.toast("登录失效");
                                destroyLoading();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                super.onError(errorCode);
                                FendedexAppToast.toast("登录失败");
                                destroyLoading();
                                // Properties rejects null values, so a null error message would
                                // throw; the try keeps that inside the statistics step.
                                try {
                                    Properties properties = new Properties();
                                    properties.setProperty("error1", errorCode.getMessage());
                                    properties.setProperty("error2", errorCode.getValue() + "");
                                    MtaUtils.statisticsEvent(LoginActivity.this, MtaUtils.EVENT_LOGIN_RONGYUN, properties);
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else {
                        destroyLoading();
                    }
                }

                @Override
                public void onException(int requestId, Exception ex, Object... args) {
                    destroyLoading();
                    FendedexAppToast.toast(ex.getMessage());
                }
            });
            BaseParam param = new BaseParam();
            httpService.startPeiwanHead("UserIMTokenGet", param, String.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The keyboard is hidden first and the number is format-checked, unlike the emptiness-only
     * check in loginByCode. The countdown then starts before the request is sent and is stopped in
     * onException, so a failed send lets the user ask again.
     */
    public void getCode() {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        String phoneNumber = edPhone.getText().toString().trim();
        if(!ValidateUtil.valiPhoneNumber(phoneNumber)) {
            FendedexAppToast.toast("手机号格式有误");
            return;
        }

        tvGetcode.startCountDown();

        // With mCodeType 1 the voice endpoint is called with only the mobile set. Otherwise the
        // text endpoint also gets a reason field.
        if(this.mCodeType == 1) { //语音验证码
            SendSmsCodeParam smsCodeParam = new SendSmsCodeParam();
            smsCodeParam.setMobile(phoneNumber);
            FendedexHttpService httpService = new FendedexHttpService(new OnTaskResultListener() {

                @Override
                public void onProcessData(int requestId, Object responseData, Object... args) throws Exception {
                    sendCodeSuccess(responseData);
                }

                @Override
                public void onException(int requestId, Exception ex, Object... args) {
                    tvGetcode.stopCountDown();
                    FendedexAppToast.toast(ex.getMessage());
                }
            });
            httpService.start("sms.send_voice_vcode", smsCodeParam, SendSmsCodeModel.class);
        }
        else {
            SendSmsCodeParam smsCodeParam = new SendSmsCodeParam();
            smsCodeParam.setMobile(phoneNumber);
            smsCodeParam.setReason("");
            FendedexHttpService httpService = new FendedexHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int requestId, Object responseData, Object... args) throws Exception {
                    sendCodeSuccess(responseData);
                }
                @Override
                public void onException(int requestId, Exception ex, Object... args) {
                    tvGetcode.stopCountDown();
                    FendedexAppToast.toast(ex.getMessage());
                }
            });
            httpService.start("sms.send_vcode", smsCodeParam, SendSmsCodeModel.class);
        }
    }


    final void sendCodeSuccess(Object responseData) {
    }


    /**
     * Flips mCodeType between 0 and 1 and updates the code button label, the voice tip and the
     * toggle text to match. From 0 it becomes 1: the tip is shown and the toggle offers the text
     * code string.
     */
    private void setCodeTypeView() {
        if(mCodeType == 0) {
            mCodeType = 1;
            tvGetcode.setText("获取语音验证");
            tvTipVoice.setVisibility(View.VISIBLE);
            tvChangeCode.setText(getString(R.string.type_code));
        }
        else {
            mCodeType = 0;
            tvGetcode.setText("获取验证码");
            tvTipVoice.setVisibility(View.GONE);
            tvChangeCode.setText(getString(R.string.type_voice));
        }

    }


    /**
     * Starts as true and turns false only when an IMEI is read, it differs from the fixed string
     * compared against, and the SIM state is SIM_STATE_READY. Any exception leaves it true.
     */
    public boolean isVoice() {
        boolean isVoice = true;
        try {
            DeviceInfo deviceInfo = new DeviceInfo(PwApplication.getInstance());
            String imei = deviceInfo.getImei();
            if(imei != null && !imei.equals("000000000000000")) {
                int simState = deviceInfo.getSimState();
                if(simState == TelephonyManager.SIM_STATE_READY) {
                    isVoice = false;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return isVoice;
    }


    /**
     * Releases the UMeng share instance and stops the countdown view. The null check covers the
     * case where binding never assigned tvGetcode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();

        if(tvGetcode != null) {
            tvGetcode.destory();
        }
    }
}
