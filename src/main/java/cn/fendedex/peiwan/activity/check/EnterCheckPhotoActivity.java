/*
 * Collects an identity-card photo from the gallery or the camera, uploads it and submits the
 * entry-check record. Tapping the photo opens a picker dialog, and onActivityResult stores the
 * chosen file's path in localUrl and shows a preview. Tapping next compresses that file, uploads
 * it through OssUtil and, on success, calls submit with the returned URL, the entry type and the
 * mobile passed in by the phone step. A successful submit opens the game step and posts a
 * FinishEvent on the default event bus.
 */
package cn.fendedex.peiwan.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.check.event.FinishEvent;
import cn.fendedex.peiwan.dialog.DialogSelectPhoto;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.check.EnterCheck;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.eventbus.EventBus;

/**
 * 传证件照片
 */
public class EnterCheckPhotoActivity extends EnterCheckBaseActivity {

    @Bind(R.id.ivPhoto)
    BGAImageView ivPhoto;
    @Bind(R.id.ivPhotoDemo)
    SimpleDraweeView ivPhotoDemo;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;

    /**
     * Created on the first photo tap and reused afterwards, so a camera result can ask it for the
     * path it wrote to.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Camera path kept across the activity being recreated while the camera is open.
     */
    private String mCameraFilePath;

    /**
     * Local path of the picked or captured file; while it is empty, sure refuses to upload.
     */
    private String localUrl;
    private byte entryType;
    private String mobile;

    /**
     * URL returned by the last upload and sent as idCardImage; it is cleared whenever a new photo
     * is chosen.
     */
    String imageUrl;

    /**
     * Passes the entry type and the number chosen in the phone step, which are submitted together
     * with the photo.
     */
    public static void openActivity(Activity context, byte entryType, String phone) {
        Intent intent = new Intent(context, EnterCheckPhotoActivity.class);
        intent.putExtra("entryType", entryType);
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_photo);
        ButterKnife.bind(this);
        entryType = getIntent().getByteExtra("entryType", (byte) 0);
        mobile = getIntent().getStringExtra("mobile");
        // Restores the camera path when the activity was recreated, because mPhotoHelper is then
        // null on return from the camera.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("cameraFilePath");
        }

        ivPhotoDemo.setImageURI(String.valueOf(new Uri.Builder()
                .scheme("res")
                .path("2131231011")
                .build()));

        tvTijiao.setSelected(true);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the live helper's path and falls back to the restored one, so the path survives
        // more than one recreation.
        outState.putString("cameraFilePath", mPhotoHelper != null ? mPhotoHelper.getCameraFilePath() : mCameraFilePath);
    }

    @OnClick({R.id.tvNext, R.id.ivPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                sure();
                break;
            case R.id.ivPhoto:
                if (mPhotoHelper == null) {
                    mPhotoHelper = PhotoUtil.getPhotoHelper();
                }
                DialogSelectPhoto dialog = new DialogSelectPhoto(this, mPhotoHelper);
                dialog.show();
                break;
        }
    }

    private void sure() {
        if (TextUtils.isEmpty(localUrl)) {
            FendedexAppToast.toast("请选择身份证照片");
        } else {
            uploadImg();
        }
    }

    private void uploadImg() {
        // The loading view stays up through both the upload and the submit; onFailure hides it
        // here, and otherwise submit's callbacks do.
        showLoading("提交资料中");
        //压缩图片
        BitmapUtil.compressAndSaveJPG(localUrl);

        OssUtil.uploadImage(localUrl, new OssUtil.OssUploadCallback() {

            @Override
            public void onSuccess(String imgUrl) {
                imageUrl = imgUrl;
                Log.v("tag", "onSuccess:" + imgUrl);
                // Passes false because the loading view shown by uploadImg is still up.
                submit(false);
            }

            @Override
            public void onProcess(int progress) {

            }

            @Override
            public void onFailure(String msg) {
                FendedexAppToast.toast(msg);
                destroyLoading();
            }
        });
    }

    /**
     * 提交
     */
    final void submit(boolean isJoin) {
        // isJoin only decides whether submit shows its own loading view; both callbacks hide it
        // either way.
        EnterCheck param = new EnterCheck();
        param.entryType = entryType;
        param.idCardImage = imageUrl;
        param.mobile = mobile;
        if (isJoin) {
            showLoading("提交中...");
        }

        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int taskId, Object data, Object... extras) throws Exception {
                destroyLoading();
                EnterCheckSetGameActivity.openActivity(EnterCheckPhotoActivity.this);
                // The event is posted after the next screen is started, and any subscriber on the
                // default bus receives it.
                EventBus.getDefault().post(new FinishEvent());
            }

            @Override
            public void onException(int taskId, Exception e, Object... extras) {
                destroyLoading();
                FendedexAppToast.toast(e.getMessage());
            }
        }).startPeiwanHead("AuditAdd", param, String.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result leaves the current photo, localUrl and imageUrl as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201: // 选择照片
                    localUrl = BGAPhotoHelper.getFilePathFromUri(intent.getData());
                    // An empty path keeps the previous preview on screen; a new photo clears the
                    // old upload URL so it will be uploaded again, and hides the tip.
                    if (!TextUtils.isEmpty(localUrl)) {
                        imageUrl = null;
                        BGAImage.display(ivPhoto, R.mipmap.bga_pp_ic_holder_light, localUrl, BGABaseAdapterUtil.dp2px(200));
                        tvTip.setVisibility(View.GONE);
                    }
                    break;
                case 202:
                    // For a camera capture the path comes from the helper that launched the camera,
                    // or from the saved state if the activity was recreated meanwhile.
                    localUrl = mPhotoHelper != null ? mPhotoHelper.getCameraFilePath() : mCameraFilePath;
                    if (!TextUtils.isEmpty(localUrl)) {
                        imageUrl = null;
                        BGAImage.display(ivPhoto, R.mipmap.bga_pp_ic_holder_light, localUrl, BGABaseAdapterUtil.dp2px(200));
                        tvTip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

}
