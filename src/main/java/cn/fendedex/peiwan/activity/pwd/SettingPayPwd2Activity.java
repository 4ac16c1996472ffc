/*
 * Second step of setting a pay password: it receives the SMS code from its caller in the "code"
 * extra. On confirm it sends that code with the entered password as a "SetPaySecurity" request. On
 * success it shows a toast, returns RESULT_OK and finishes, which lets the caller close as well.
 * On failure it shows the error message and keeps the screen open.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.SetPwdParam;
import cn.fendedex.peiwan.util.codec.MD5;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

/**
 * 设置 支付 密码
 */
public class SettingPayPwd2Activity extends BaseActivity {

    @Bind(R.id.edPwd)
    EditText edPwd;

    private String mCode;

    /**
     * Must be started for a result because the caller relies on the RESULT_OK returned after a
     * successful request. requestFlag comes back to the caller as requestCode.
     */
    public static void openActivity(Activity activity, String code, int requestFlag) {
        Intent intent = new Intent(activity, SettingPayPwd2Activity.class);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, requestFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd2);
        ButterKnife.bind(this);
        // mCode is null when the starting intent has no "code" extra; it is then sent as is.
        mCode = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    private void sure() {
        String pwd = edPwd.getText().toString().trim();
        // Text that is empty after trimming, such as "   ", counts as no password, and nothing is
        // sent.
        if (TextUtils.isEmpty(pwd)) {
            FendedexAppToast.toast("请设置支付密码");
        } else {
            SetPwdParam setPwdParam = new SetPwdParam();
            setPwdParam.msgCode = mCode;
            // The request carries the output of MD5.encode for the trimmed password, not the typed
            // text.
            setPwdParam.newPassword = MD5.encode(pwd);
            PeiwanHttpService peiwanHttpService = new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int flag, Object data, Object... obj) throws Exception {
                    FendedexAppToast.toast("设置成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onException(int flag, Exception e, Object... obj) {
                    FendedexAppToast.toast(e.getMessage());
                }
            });
            // The response is parsed as a String; the callbacks above do not read its content.
            peiwanHttpService.startPeiwanHead("SetPaySecurity", setPwdParam, String.class);
        }
    }
}
