/*
 * First step of setting a pay password: the user enters a phone number and an SMS code. Confirming
 * passes the trimmed code to SettingPayPwd2Activity, started for a result. When that screen
 * returns RESULT_OK for request 1, this activity finishes too, so both screens close together. The
 * countdown view calls getCode when tapped and is torn down in onDestroy.
 */
package cn.fendedex.peiwan.activity.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

/**
 * 验证手机,设置支付密码
 */
public class SettingPayPwd1Activity extends BaseActivity {

    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;

    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;
    /**
     * Request code handed to SettingPayPwd2Activity. onActivityResult checks for the literal value
     * 1, so the two must stay equal.
     */
    private int REQUEST_SET_PWD = 1;
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SettingPayPwd1Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd1);
        ButterKnife.bind(this);
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView tv) {
                getCode();
            }
        });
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
    }

    private void sure() {
        // Only the code is forwarded; the phone field's text is not read here.
        SettingPayPwd2Activity.openActivity(this, edCode.getText().toString().trim(), REQUEST_SET_PWD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves this screen open so the user can try again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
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
