/*
 * Lets the user edit and republish a feed post made of text plus either a set of pictures or one
 * video, starting from whatever the launching openActivity overload put in the intent. Pressing
 * tvSure runs sure(), which takes one of three paths: compress and upload the pictures one at a
 * time, upload the video cover and then the video, or send only the text. Each path ends in
 * submit(), which posts a FeedUpdate request whose reply comes back to onProcessData or
 * onException. Uploads are chained through OssUtil callbacks and share listTemp, uploadPath,
 * videoOOS and videoImageOOS as fields, while picker and video editor results arrive in
 * onActivityResult.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.dialog.DialogDongtai;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.FeedUpdateParam;
import cn.fendedex.peiwan.mtasdk.MtaUtils;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.FileUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.videosdk.activity.VideoEditActivity;
import cn.fendedex.peiwan.widget.TitleBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ModifyDongtaiActivity extends BaseActivity implements OnTaskResultListener {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvSure)
    TextView tvSure;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    @Bind(R.id.FrameVideo)
    FrameLayout FrameVideo;
    @Bind(R.id.ivVideo)
    SimpleDraweeView ivVideo;
    @Bind(R.id.tvTip)
    TextView tvTip;

    /**
     * Local paths of the pictures shown in photoLayout. The same list object is handed to the
     * layout and to the picker helpers, and onActivityResult may replace it with a new list.
     */
    ArrayList<String> listPath = new ArrayList<String>();
    /**
     * Queue of compressed copies still waiting to upload. The head is the file in flight, and both
     * upload callbacks remove it.
     */
    ArrayList<String> listTemp = new ArrayList<String>();
    /**
     * Remote URLs of the pictures uploaded so far, in upload order; they are sent as the post's
     * banners.
     */
    ArrayList<String> uploadPath = new ArrayList<String>();
    /**
     * Local path of the video to publish. Null or an empty string means no video, which is what
     * ivDelVideo and a failed cover save set.
     */
    private String videoStr;
    private String videoImage;
    /**
     * Directory whose files onDestroy deletes. It is set from the launch intent or from the video
     * editor result.
     */
    private String parentPath;
    /**
     * Remote URLs of the cover and the video, set by the upload callbacks. They stay null if those
     * uploads never succeed.
     */
    String videoImageOOS;
    String videoOOS;
    /**
     * Set once any picture upload in the current round succeeds, which lets a round with some
     * failures still submit. sure() resets it.
     */
    boolean imageUploaded;

    /**
     * Opens the screen with text only, so initView shows the add button.
     */
    public static void openActivity(Context mContext, String content) {
        Intent intent = new Intent(mContext, ModifyDongtaiActivity.class);
        intent.putExtra("text", content);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen with text and local picture paths; a non-empty list makes initView show the
     * picture grid.
     */
    public static void openActivity(Context mContext, String content, ArrayList<String> list) {
        Intent intent = new Intent(mContext, ModifyDongtaiActivity.class);
        intent.putExtra("text", content);
        intent.putStringArrayListExtra("listPics", list);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen with text, a local video, its cover image path and a directory to clean up
     * when the screen is destroyed.
     */
    public static void openActivity(Context context, String content, String videoStr, String videoImageStr, String videoPath) {
        Intent intent = new Intent(context, ModifyDongtaiActivity.class);
        intent.putExtra("text", content);
        intent.putExtra("videoStr", videoStr);
        intent.putExtra("videoImage", videoImageStr);
        intent.putExtra("parentPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_dongtai);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Pictures take precedence over video. The video extras are still read into their fields even
     * when the picture branch is chosen.
     */
    private void initView() {
        Intent intent = getIntent();
        String textStr = intent.getStringExtra("text");
        if (!TextUtils.isEmpty(textStr)) {
            edContent.setText(textStr);
            // Places the cursor after the prefilled text.
            edContent.setSelection(edContent.getText().length());
        }

        ArrayList<String> listP = intent.getStringArrayListExtra("listPics");
        videoStr = intent.getStringExtra("videoStr");
        videoImage = intent.getStringExtra("videoImage");
        parentPath = intent.getStringExtra("parentPath");

        if (listP != null && listP.size() > 0) {
            // Copies the extras into the existing listPath instead of using listP directly.
            listPath.clear();
            listPath.addAll(listP);
            photoLayout.setData(listPath);
            photoLayout.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(videoStr)) {
            // videoImage is a local file path, so it is turned into a file URI for the drawee
            // view.
            ivVideo.setImageURI(Uri.parse("file://" + videoImage));
            FrameVideo.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
        } else {
            FrameVideo.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }

        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                Log.v("tag", "添加");
                // Opens the picker with a limit of 9 and the current selection; its result comes
                // back to onActivityResult.
                PhotoUtil.pickNocaram(ModifyDongtaiActivity.this, 9, listPath);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "单击:" + models);
                PhotoUtil.lookForPick(ModifyDongtaiActivity.this, models, position);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "删除:" + position);
                // Removes the picture by the tapped position, which matches listPath because the
                // layout displays that list. Once the last picture is gone, the add button
                // replaces the empty grid.
                listPath.remove(position);
                photoLayout.setData(listPath);
                if (listPath.size() == 0) {
                    ivAdd.setVisibility(View.VISIBLE);
                    photoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                Log.v("tag", "拖拽:" + models);
            }
        });
        tvTip.setText("提示:文字和图片或视频发布后,需要审核后通过才会更新");
        tvTip.setTextColor(getResources().getColor(R.color.color_FF6A6A));
        tvSure.setText("确定发布");
    }

    @OnClick({R.id.tvSure, R.id.ivAdd, R.id.ivDelVideo, R.id.ivPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
            case R.id.ivAdd:
                // The dialog gets the same limit of 9 and the current listPath.
                new DialogDongtai(ModifyDongtaiActivity.this, 9, listPath).show();
                break;
            case R.id.ivDelVideo:
                // Only videoStr is cleared; videoImage and parentPath keep their values. sure()
                // treats an empty videoStr as no video.
                videoStr = "";
                ivAdd.setVisibility(View.VISIBLE);
                FrameVideo.setVisibility(View.GONE);
                break;
            case R.id.ivPlay:
                // Play is ignored once the video has been removed.
                if (!TextUtils.isEmpty(videoStr))
                    PictureSelector.create(ModifyDongtaiActivity.this).externalPictureVideo(videoStr);
                break;
        }
    }

    /**
     * Refuses to publish when the text, the picture list and the video are all empty. Otherwise
     * pictures win over video: with at least one picture, only the pictures are uploaded.
     */
    private void sure() {
        if (TextUtils.isEmpty(edContent.getText().toString()) && listPath.size() == 0 && TextUtils.isEmpty(videoStr))
            FendedexAppToast.toast("请填写文字或上传图片...");
        else {
            MtaUtils.statisticsEvent(ModifyDongtaiActivity.this, MtaUtils.EVENT_UPDATE_DYNAMIC, null);
            if (listPath.size() > 0) {
                // Each attempt starts with no uploaded URLs and no successes, so a repeated tap
                // does not carry over URLs from an earlier attempt.
                uploadPath.clear();
                imageUploaded = false;
                uploadImg(true);
            } else if (!TextUtils.isEmpty(videoStr)) {
                videoOperation(); //先上传视频封面，再上传视频
            } else {
                submit(true);
            }
        }
    }

    /**
     * showLoading doubles as a first-call flag. Only the first call shows the dialog and
     * compresses listPath into listTemp, and each callback calls again with false to upload the
     * next queued file. Example: three pictures where one fails to compress give a queue of two;
     * after two successful uploads, uploadPath holds two URLs and submit(false) runs with the
     * dialog still showing.
     */
    final void uploadImg(boolean showLoading) {
        if (showLoading) {
            showLoading("上传图片中");
            listTemp.clear();
            for (int i = 0; i < listPath.size(); i++) {
                String path = BitmapUtil.compressAndSaveJPG(listPath.get(i));//压缩图片
                if (!TextUtils.isEmpty(path)) listTemp.add(path);
            }
            // If no picture could be compressed, nothing is uploaded and the dialog is closed
            // here.
            if (listTemp.size() == 0) {
                destroyLoading();
                FendedexAppToast.toast("图片处理错误...");
                return;
            }
        }
        OssUtil.uploadImage(listTemp.get(0), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传成功：" + url);
                uploadPath.add(url);
                listTemp.remove(0);
                imageUploaded = true;
                if (listTemp.size() > 0)
                    uploadImg(false);
                else
                    submit(false);
            }

            @Override
            public void onFailure(String errmsg) {
                Log.v("tag", "上传失败：" + errmsg);
                // A failed picture is skipped, not retried. If it was the last in the queue, the
                // post is submitted with whatever succeeded, and the round stops with a toast only
                // when every picture failed. Example: the first of two succeeds and the second
                // fails, so one banner URL is sent.
                listTemp.remove(0);
                if (listTemp.size() > 0)
                    uploadImg(false);
                else if (imageUploaded)    // 不是所有图片都上传失败
                    submit(false);
                else {
                    FendedexAppToast.toast("上传图片失败");
                    destroyLoading();
                }
            }

            @Override
            public void onProcess(int progress) {

            }
        });
    }

    private void videoOperation() {
        uploadVideoImage(true);
    }

    /**
     * The cover result does not block the video. On failure videoImageOOS keeps its previous value
     * and the video upload still starts.
     */
    private void uploadVideoImage(boolean show) {
        if (show) {
            showLoading("上传视频中");
        }
        OssUtil.uploadImage(videoImage, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                videoImageOOS = url;
                Log.v("tag", "上传视频封面成功");
                uploadVideo();
            }

            @Override
            public void onFailure(String errmsg) {
                Log.v("tag", "上传视频封面失败");
                uploadVideo();
            }

            @Override
            public void onProcess(int progress) {
            }
        });
    }

    /**
     * Unlike the cover, a failed video upload ends the attempt without submitting.
     */
    final void uploadVideo() {
        OssUtil.uploadVideo(videoStr, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传视频成功：" + url);
                videoOOS = url;
                submit(false);
            }

            @Override
            public void onFailure(String errmsg) {
                Log.v("tag", "上传视频失败：" + errmsg);
                FendedexAppToast.toast("上传视频失败");
                destroyLoading();
            }

            @Override
            public void onProcess(int progress) {
            }
        });
    }

    /**
     * The upload paths call this with false because they already show a dialog; only the text-only
     * path asks for one. The reply to the FeedUpdate request is delivered to this activity's
     * OnTaskResultListener methods.
     */
    final void submit(boolean showLoading) {
        if (showLoading) showLoading();
        FeedUpdateParam param = new FeedUpdateParam();
        param.setText(edContent.getText().toString().trim());
        param.setBanners(uploadPath);
        param.setVideo(videoOOS);
        param.setVideoImage(videoImageOOS);
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(this);
        peiwanHttpService.startPeiwanHead("FeedUpdate", param, String.class);
    }

    /**
     * The response was requested as String.class, so obj is cast to a String and shown as the
     * message before the screen closes.
     */
    @Override
    public void onProcessData(int taskId, Object obj, Object... param) throws Exception {
        destroyLoading();
        FendedexAppToast.toast((String) obj);
        finish();
    }

    /**
     * Errors also close the screen, so the user's edits are not kept for another try.
     */
    @Override
    public void onException(int taskId, Exception e, Object... param) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the current pictures or video as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // Replaces the listPath reference with the picker's list. The delegate and
                    // later uploads read the field, so they see the new list.
                    listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "pick :" + listPath);
                    ivAdd.setVisibility(View.GONE);
                    photoLayout.setVisibility(View.VISIBLE);
                    break;
                case 203:
                    // Clears the old list before the field is pointed at the preview's list.
                    listPath.clear();
                    listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "look :" + listPath);
                    ivAdd.setVisibility(View.GONE);
                    photoLayout.setVisibility(View.VISIBLE);
                    break;
                case 205:
                    // Only the first selected media item is used. It is sent to VideoEditActivity
                    // with request code 206, whose result is handled below.
                    List<LocalMedia> localMediaList1 = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList1 != null && localMediaList1.size() > 0) {
                        String path = localMediaList1.get(0).getPath();
                        Log.v("tag", "videopath:" + path);
                        VideoEditActivity.openActivity(ModifyDongtaiActivity.this, path, 206);
                    }
                    break;
                case 206:
                    if (data != null) {
                        videoStr = data.getStringExtra("path");
                        parentPath = data.getStringExtra("parentPath");
                        // Grabs a frame of the edited video for the cover. It is saved under the
                        // temp image path with a millisecond name. If saving throws, the video is
                        // dropped and the add button comes back.
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(videoStr);
                        Bitmap bmp = media.getFrameAtTime();
                        try {
                            videoImage = BitmapUtil.saveBitmap(bmp, Params.sd_path_imageTmp, System.currentTimeMillis() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoStr = "";
                            videoImage = null;
                            FendedexAppToast.toast("视频封面处理错误...");
                        }
                        // The grabbed frame is shown even when saving it failed, but the
                        // visibility lines below hide the video container in that case.
                        ivVideo.setImageBitmap(bmp);
                        // Release errors are only logged so the view updates below still run.
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ivAdd.setVisibility(TextUtils.isEmpty(videoStr) ? View.VISIBLE : View.GONE);
                        FrameVideo.setVisibility(TextUtils.isEmpty(videoStr) ? View.GONE : View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Deletes the files in parentPath's directory when the screen goes away, whether or not
        // the post was published.
        if (! TextUtils.isEmpty(parentPath)) {
            FileUtil.clearFilesInDir(parentPath);
        }
    }
}
