/*
 * Collects the applicant's phone number and an ID photo, then submits an entry application through
 * up to three chained asynchronous steps: upload the photo with OssUtil, bind the phone with a
 * BindMobile request, and send AuditAdd. Each step's success callback starts the next one, and the
 * loading dialog opened in sure() is closed by whichever callback ends the chain, on success or
 * failure. onResume reads the stored bound mobile to decide whether the phone field is editable
 * with an SMS code row or locked to the bound number. The photo path arrives through
 * onActivityResult, and the uploaded URL is cached so that a resubmit skips the upload.
 */
package cn.fendedex.peiwan.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.pwd.UnBindMobileActivity;
import cn.fendedex.peiwan.dialog.DialogSelectPhoto;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.SendSmsCodeParam;
import cn.fendedex.peiwan.http.vo.param.check.EnterCheck;
import cn.fendedex.peiwan.http.vo.param.user.BindMobileParam;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.SysDataUtils;
import cn.fendedex.peiwan.util.ValidateUtil;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;
import cn.fendedex.peiwan.widget.check.CheckStateView;
import cn.fendedex.peiwan.widget.textView.CountDownTextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 入驻资料填写
 */
public class EnterCheckInfoActivity extends EnterCheckBaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.checkStateView)
    CheckStateView checkStateView;
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.edCode)
    EditText edCode;
    @Bind(R.id.tvGetcode)
    CountDownTextView tvGetcode;
    @Bind(R.id.layoutCode)
    LinearLayout layoutCode;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.tvPhoneTip)
    TextView tvPhoneTip;
    @Bind(R.id.ivPhoto)
    BGAImageView ivPhoto;
    @Bind(R.id.ivPhotoDemo)
    SimpleDraweeView ivPhotoDemo;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * Account mobile read from prefs in initView; it prefills the phone field when no mobile is
     * bound.
     */
    private String mMobile;
    /**
     * Bound mobile, refreshed on every onResume; when it is non-empty, bindPhone skips the
     * BindMobile request.
     */
    String bindMobile;

    /**
     * Local file path of the chosen ID photo; sure() refuses to submit while it is empty.
     */
    private String localUrl;
    /**
     * Cleared whenever a new photo is picked so that the next sure() uploads again, and kept after
     * an upload so that a retry after a later failure skips the upload.
     */
    String imageUrloos;     //图片在oss地址

    /**
     * initView reads this byte extra back, with a default of 0 when it is absent.
     */
    public static void openActivity(Activity context, byte entryType) {
        Intent intent = new Intent(context, EnterCheckInfoActivity.class);
        intent.putExtra("entryType", entryType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_info);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on each resume rather than once, so the screen reflects the stored value after
        // returning from another activity, such as the one opened from the title bar.
        bindMobile = FendedexAppPrefs.getBindMobile();
        if (TextUtils.isEmpty(bindMobile)) {
            // Prefill only when the field is empty or was locked to a bound number, so text the
            // user typed in an editable field survives a pause and resume.
            if (!edPhone.isEnabled() || edPhone.length() == 0) {
                edPhone.setText(mMobile);
            }
            edPhone.setSelection(edPhone.getText().toString().length());
            edPhone.setEnabled(true);
            layoutCode.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            titleBar.setRightTitleVisiable(View.GONE);

        } else {
            // Locked to the bound number; hiding the code row also makes sure() skip the code
            // check.
            edPhone.setText(bindMobile);
            edPhone.setEnabled(false);
            layoutCode.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            titleBar.setRightTitleVisiable(View.VISIBLE);
        }
    }


    private byte entryType;//入驻类型

    /* 照片生成相关 */
    private BGAPhotoHelper mPhotoHelper;


    private void initView() {
        // A missing extra yields 0, which submit() still sends as the entry type.
        entryType = getIntent().getByteExtra("entryType", (byte) 0);
        mMobile = FendedexAppPrefs.getUserInfo_mobile();

        ivPhotoDemo.setImageURI(String.valueOf(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path("2131231011")));

        // Tip text comes from system data stored under the ENTRY_TIP key.
        checkStateView.setTips(SysDataUtils.getSysDataString("ENTRY_TIP"));
        checkStateView.setData(1);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvRightTitle) {
                UnBindMobileActivity.openActivity(EnterCheckInfoActivity.this);
            }
        });
        // The code request is driven by the countdown view's start callback, not by a plain click
        // listener.
        tvGetcode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView tv) {
                super.CountDownStart(tv);
                getCode();
            }
        });

        tvSure.setText("下一步");
    }


    @OnClick({R.id.ivPhoto, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPhoto:
                // The helper is created lazily on the first photo tap and then reused, which is
                // why onActivityResult must null-check it for request 202.
                if (mPhotoHelper == null) {
                    mPhotoHelper = PhotoUtil.getPhotoHelper();
                }
                new DialogSelectPhoto(EnterCheckInfoActivity.this, mPhotoHelper).show();
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    final void getCode() {
        String phone = edPhone.getText().toString().trim();
        // The phone is validated before the countdown starts, so an empty or malformed number
        // never locks the button.
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请输入手机号码");
            return;
        }

        if (!ValidateUtil.valiPhoneNumber(phone)) {
            FendedexAppToast.toast("手机号格式有误");
            return;
        }

        tvGetcode.startCountDown();

        SendSmsCodeParam codeParam = new SendSmsCodeParam();
        codeParam.setMobile(phone);
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object result, Object... params) throws Exception {
                FendedexAppToast.toast("验证码已发送");
            }

            @Override
            public void onException(int requestCode, Exception e, Object... params) {
                // Stopping the countdown on failure lets the user request a code again at once.
                tvGetcode.stopCountDown();
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("SendSMSCode", codeParam, String.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown when binding never set this field.
        if (tvGetcode != null) {
            tvGetcode.destory();
        }
    }


    private void sure() {
        String phone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            FendedexAppToast.toast("请填写手机号码");
            return;
        }

        if (!ValidateUtil.valiPhoneNumber(phone)) {
            FendedexAppToast.toast("手机号格式有误");
            return;
        }

        // A code is required only while the code row is visible, which onResume arranges only when
        // no mobile is bound.
        if (layoutCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
                FendedexAppToast.toast("请输入验证码");
                return;
            }
        }
        if (TextUtils.isEmpty(localUrl)) {
            FendedexAppToast.toast("请上传证件照片");
            return;
        }
        // From here every path ends in destroyLoading, either in a failure callback or on AuditAdd
        // success.
        showLoading("提交资料中");
        // Example: the first submit uploads the photo and caches the URL; if BindMobile then
        // fails, the next tap finds imageUrloos set and goes straight to bindPhone.
        if (TextUtils.isEmpty(imageUrloos)) {
            uploadImg();
        } else {
            bindPhone();
        }

    }

    private void uploadImg() {
        OssUtil.uploadImage(localUrl, new OssUtil.OssUploadCallback() {
            @Override
            public void onProcess(int progress) {

            }

            @Override
            public void onSuccess(String url) {
                // Cached before continuing, so a failure later in the chain does not force another
                // upload.
                imageUrloos = url;
                Log.v("tag", "onSuccess:" + url);
                bindPhone();
            }

            @Override
            public void onFailure(String msg) {
                destroyLoading();
                FendedexAppToast.toast("证件照片上传失败" + msg);
            }
        });
    }

    final void bindPhone() {
        if (!TextUtils.isEmpty(bindMobile)) {
            //当前是绑定手机的进入流程，不需要提交绑定手机的请求
            submit();
        } else {
            final String phone = edPhone.getText().toString().trim();
            String code = edCode.getText().toString().trim();
            BindMobileParam params = new BindMobileParam();
            params.mobile = phone;
            params.smsCode = code;
            new PeiwanHttpService(new OnTaskResultListener() {
                @Override
                public void onProcessData(int requestCode, Object result, Object... params) {
                    // Recorded in memory and prefs before submit, so a retry or the next onResume
                    // treats the phone as already bound and skips this request.
                    bindMobile = phone;
                    FendedexAppPrefs.setBindMobile(phone);
                    submit();
                }

                @Override
                public void onException(int requestCode, Exception e, Object... params) {
                    destroyLoading();
                    FendedexAppToast.toast(e.getMessage());
                }
            }).startPeiwanHead("BindMobile", params, String.class);
        }
    }


    final void submit() {
        EnterCheck params = new EnterCheck();
        params.entryType = entryType;
        params.idCardImage = imageUrloos;
        // The phone is read from the field again; when a mobile is bound, onResume has already set
        // the field to that number.
        params.mobile = edPhone.getText().toString().trim();

        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object result, Object... params) throws Exception {
                destroyLoading();
                // Loading is dismissed before moving on; this activity is not finished here.
                EnterCheckSetGameActivity.openActivity(EnterCheckInfoActivity.this);
            }

            @Override
            public void onException(int requestCode, Exception e, Object... params) {
                destroyLoading();
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("AuditAdd", params, String.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick leaves the previous photo and
        // the cached URL unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201:
                    localUrl = BGAPhotoHelper.getFilePathFromUri(data.getData());
                    if (!TextUtils.isEmpty(localUrl)) {
                        // Emptying the cached URL ("" here, null in case 202, both empty to
                        // TextUtils.isEmpty) forces sure() to upload the new photo.
                        imageUrloos = "";
                        // Shows the local file over a placeholder at 200dp converted to pixels,
                        // and hides the photo hint.
                        BGAImage.display(ivPhoto, R.mipmap.bga_pp_ic_holder_light, localUrl, BGABaseAdapterUtil.dp2px(200));
                        tvPhoneTip.setVisibility(View.GONE);
                    }
                    break;
                case 202:
                    // Without a helper there is no camera file path to read, so the result is
                    // ignored.
                    if (mPhotoHelper == null) {
                        break;
                    }
                    localUrl = mPhotoHelper.getCameraFilePath();
                    if (!TextUtils.isEmpty(localUrl)) {
                        imageUrloos = null;
                        BGAImage.display(ivPhoto, R.mipmap.bga_pp_ic_holder_light, localUrl, BGABaseAdapterUtil.dp2px(200));
                        tvPhoneTip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
