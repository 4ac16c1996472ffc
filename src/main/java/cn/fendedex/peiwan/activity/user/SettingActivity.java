/*
 * Runs the settings screen of the personal centre. onCreate binds the views and reads the FAQ and
 * help URLs from system data, hiding the row of any URL that is empty. It also shows the stored
 * wifi-update flag on the switch and fills in the version text. onResume shows the logout row only
 * while a login token is stored, so the row follows login state each time the screen returns. The
 * stored URLs are read later by onClick, which dispatches on view id to the update check, customer
 * service, the logout confirmation, the web pages and the advice screen.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.service.ServiceActivity;
import cn.fendedex.peiwan.dialog.DialogSure;
import cn.fendedex.peiwan.http.vo.model.UpdateApp;
import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.UILoader;
import cn.fendedex.peiwan.util.UpdateUtil;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * 个人中心设置页
 */
public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.tvLoginOut)
    TextView tvLoginOut;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.tvHelp)
    TextView tvHelp;

    @Bind(R.id.switchButton)
    SwitchButton switchButton;

    @Bind(R.id.tvVersion)
    TextView tvVersion;



    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
    /**
     * urlFAQ and urlHelp are set in initView and read again in onClick when their row is tapped.
     */
    private String urlFAQ;
    private String urlHelp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before bind, because bind searches this layout for the
        // required ids.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){
        urlFAQ = SysDataUtils.getSysDataString("FAQ_URL");
        urlHelp = SysDataUtils.getSysDataString("HELP_URL");

        if (TextUtils.isEmpty(urlFAQ)){
            tvQuestion.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(urlHelp)){
            tvHelp.setVisibility(View.GONE);
        }

        boolean wifi = FendedexAppPrefs.getWifiUpdate();
        // setCheckedNoEvent shows the stored value without firing a listener, and the listener is
        // attached only afterwards, so loading the screen never writes the preference back.
        switchButton.setCheckedNoEvent(wifi);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every toggle is saved at once, with no confirm step.
                FendedexAppPrefs.setWifiUpdate(b);
            }
        });

        tvVersion.setText(getString(R.string.versionName,Utils.getVersionName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so after logging in elsewhere and coming back the row
        // appears, and after logging out it is hidden.
        if (TextUtils.isEmpty(FendedexAppPrefs.getToken())) {
            tvLoginOut.setVisibility(View.GONE);
        } else {
            tvLoginOut.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvLoginOut,R.id.tvQuestion,R.id.tvService,R.id.tvHelp,R.id.layouy_check,R.id.tvAdvice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layouy_check:
                showLoading();
                // Both callbacks dismiss the loading shown above. A "latest version" toast appears
                // when the result is null, is not an UpdateApp, or reports no update needed; when
                // an update is needed this callback shows nothing more.
                UpdateUtil.checkAppUpdate(this, new UpdateUtil.checkAppUpdateListener() {
                    @Override
                    public void onProcessData(Object result) {
                        destroyLoading();
                        if (result  == null || !(result instanceof UpdateApp)
                                || !((UpdateApp)result).isNeedUpdate()){
                            FendedexAppToast.toast("当前已经是最新版本");
                        }
                    }

                    @Override
                    public void onException() {
                        destroyLoading();
                    }
                });
                break;
            case R.id.tvService:
                ServiceActivity.openActiivty(this,2);//联系客服
                break;
            case R.id.tvLoginOut:
                // Confirming logs out and closes this screen; cancel only closes the dialog.
                DialogSure dialogSure = new DialogSure(this,"退出登录？","取消","确定");
                dialogSure.setDialogSureClickLister(new DialogSure.DialogSureClickLister() {
                    @Override
                    public void sure() {
                        LoginUtils.loginOut();
                        SettingActivity.this.finish();
                    }
                    @Override
                    public void cancel() {

                    }
                });
                dialogSure.show();

                break;
            case R.id.tvQuestion:
                // This row is hidden when urlFAQ is empty, so a tap here normally carries a
                // non-empty URL; the same holds for urlHelp below.
                UILoader.loadWebPage(this,urlFAQ);
                break;
            case R.id.tvHelp:
                UILoader.loadWebPage(this,urlHelp);
                break;
            case R.id.tvAdvice:
                AdviceActivity.openActivity(this);
                break;
        }
    }
}
