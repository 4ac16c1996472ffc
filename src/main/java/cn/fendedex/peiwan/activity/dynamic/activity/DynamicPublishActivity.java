/*
 * Collects a title, optional text, either photos or one edited video, a topic, the location and
 * tagged friends, then publishes them as a feed post. Picked media come back through
 * onActivityResult and are held as local paths in fields. sure() checks the title and starts a
 * callback chain through OssUtil: images upload one at a time, or the video cover uploads and then
 * the video, with remote paths stored in fields. When the chain ends, submit() builds a
 * DynamicAddParam from those fields and the current view state and sends it through
 * PeiwanHttpService. The activity's own onProcessData or onException then ends the loading dialog.
 */
package cn.fendedex.peiwan.activity.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.dynamic.object.Topic;
import cn.fendedex.peiwan.activity.dynamic.object.User;
import cn.fendedex.peiwan.activity.dynamic.object.request.DynamicAddParam;
import cn.fendedex.peiwan.dialog.DialogDongtai;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.location.LocationSdK;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.FileUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.videosdk.activity.VideoEditActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own OnTaskResultListener, so the FeedContentAdd request started in submit
 * reports back here; the id argument is not checked.
 */
public class DynamicPublishActivity extends BaseActivity implements OnTaskResultListener {

    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    @Bind(R.id.layoutFriends)
    LinearLayout layoutFriends;
    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.tvSizeTitle)
    TextView tvSizeTitle;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvSizeContent)
    TextView tvSizeContent;
    @Bind(R.id.tvToppic)
    TextView tvToppic;
    @Bind(R.id.tvToppicAdd)
    TextView tvToppicAdd;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvAddressAdd)
    TextView tvAddressAdd;
    @Bind(R.id.ivVideo)
    SimpleDraweeView ivVideo;
    @Bind(R.id.FrameVideo)
    FrameLayout FrameVideo;
    /**
     * Set from the launch extra, replaced by result 209 and cleared by tapping tvToppic; submit
     * reads whatever it holds at send time.
     */
    private Topic mTopic;
    /**
     * Directory returned by VideoEditActivity with the edited video; onDestroy clears the files in
     * it.
     */
    private String parentPath;
    /**
     * An empty string or null means no video; sure, ivPlay and onActivityResult all test it with
     * TextUtils.isEmpty.
     */
    private String videoStr;//视频路径
    private String videoImage;//视频封面
    /**
     * listPath holds the picked local photo paths, listTemp their compressed copies, and
     * uploadPath the remote paths in the same order as listTemp.
     */
    ArrayList<String> listPath = new ArrayList<>();
    ArrayList<String> listTemp = new ArrayList<>();
    ArrayList<String> uploadPath = new ArrayList<>();
    /**
     * Filled only by a successful location fix; submit sends it only while tvAddress is visible.
     */
    String mAddress;
    /**
     * Remote paths built from Params.getOssFilePath plus the cloud path; reset to null when the
     * video is deleted.
     */
    String videoImageOOS, videoOOS;
    /**
     * Kept in step with the tag views in layoutFriends; submit sends each user's uid.
     */
    List<User> mlistFriends = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, DynamicPublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * The topic must be Serializable, since onCreate reads it back with getSerializableExtra; a
     * null topic leaves the topic chip hidden.
     */
    public static void openActivity(Context context, Topic mTopic) {
        Intent intent = new Intent(context, DynamicPublishActivity.class);
        intent.putExtra("topic", mTopic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_publish);
        ButterKnife.bind(this);
        mTopic = (Topic) getIntent().getSerializableExtra("topic");
        initView();
    }

    private void initView() {
        FrameVideo.setVisibility(View.GONE);
        photoLayout.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        // On a fix, both the stored address and its label are updated; a failure leaves mAddress
        // empty, so tapping tvAddressAdd shows an error toast.
        LocationSdK.startLocation(this, new LocationSdK.LocationListener() {
            @Override
            public void onSuccess(Address address) {
                mAddress = address.Title;
                tvAddress.setText(address.Title);
            }

            @Override
            public void onFailure() {

            }
        });
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Counts every character typed with no cap: 20 characters show "20/16" in red, 10 show
            // "10/16" in grey, and empty shows "(0/16)".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSizeTitle.setText("(0/16)");
                    tvSizeTitle.setTextColor(Color.parseColor("#888888"));
                } else if (s.toString().length() > 16) {
                    tvSizeTitle.setText(s.toString().length() + "/16");
                    tvSizeTitle.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    tvSizeTitle.setText(s.toString().length() + "/16");
                    tvSizeTitle.setTextColor(Color.parseColor("#888888"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same rule as the title with a limit of 256; over the limit only the color changes,
            // and sure does not check the length.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSizeContent.setText("(0/256)");
                    tvSizeContent.setTextColor(Color.parseColor("#888888"));
                } else if (s.toString().length() > 256) {
                    tvSizeContent.setText(s.toString().length() + "/256");
                    tvSizeContent.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    tvSizeContent.setText(s.toString().length() + "/256");
                    tvSizeContent.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                new DialogDongtai(DynamicPublishActivity.this, 9, listPath).show();
            }

            // Removes the same index from listPath; once the list is empty the grid hides and the
            // single add button returns.
            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                listPath.remove(position);
                if (listPath.size() == 0) {
                    photoLayout.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    photoLayout.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                }
            }

            // The preview opens only with more than one photo, so tapping the only photo does
            // nothing; the preview's result comes back under 203.
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                BGAPhotoPickerPreviewActivity.IntentBuilder previewBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(DynamicPublishActivity.this)
                        .previewPhotos(listPath); // 当前预览的图片路径集合
                if (listPath.size() > 1) {
                    previewBuilder.isFromTakePhoto(false); // 是否是拍完照后跳转过来:
                    previewBuilder.currentPosition(i); // 当前预览图片的索引
                    DynamicPublishActivity.this.startActivityForResult(previewBuilder.build(), 203);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // A topic passed at launch replaces the add button with its name.
        if (mTopic != null) {
            tvToppicAdd.setVisibility(View.GONE);
            tvToppic.setVisibility(View.VISIBLE);
            tvToppic.setText(mTopic.getTopicName());
        }
    }

    @OnClick({R.id.ivDelVideo,R.id.ivPlay, R.id.tvToppic, R.id.tvToppicAdd, R.id.tvAddress, R.id.tvAddressAdd,R.id.tvfriendAdd, R.id.ivAdd, R.id.tvCancel, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                new DialogDongtai(DynamicPublishActivity.this, 9, listPath).show();
                break;
            // Clearing videoStr is enough to drop the video: sure no longer uploads it and ivPlay
            // does nothing; videoImage is left but only read while videoStr is set.
            case R.id.ivDelVideo:
                videoStr = "";
                videoOOS = null;
                videoImageOOS = null;
                ivAdd.setVisibility(View.VISIBLE);
                FrameVideo.setVisibility(View.GONE);
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvSure:
                sure();
                break;
            // Tapping the topic name removes the topic entirely, so submit sends no topicId or
            // topicName.
            case R.id.tvToppic:
                tvToppic.setText("");
                tvToppic.setVisibility(View.GONE);
                tvToppicAdd.setVisibility(View.VISIBLE);
                mTopic = null;
                break;
            case R.id.tvToppicAdd:
                TopicAddActivity.openActivity(DynamicPublishActivity.this, 209);
                break;
            // Hiding tvAddress is what excludes the address from the post, because submit checks
            // its visibility.
            case R.id.tvAddress:
                tvAddress.setVisibility(View.GONE);
                tvAddressAdd.setVisibility(View.VISIBLE);
                break;
            // Showing the address again needs a location fix first.
            case R.id.tvAddressAdd:
                if (TextUtils.isEmpty(mAddress)) {
                    FendedexAppToast.toast("获取位置失败");
                    return;
                }
                tvAddress.setVisibility(View.VISIBLE);
                tvAddressAdd.setVisibility(View.GONE);
                break;
            // The current selection goes out with request code 208; addFriend handles the result.
            case R.id.tvfriendAdd:
                FriendsActivity.openActivity(this,mlistFriends,208);
                break;
            case R.id.ivPlay:
                if (!TextUtils.isEmpty(videoStr)){
                    PictureSelector.create(DynamicPublishActivity.this).externalPictureVideo(videoStr);
                }
                break;
        }
    }

    /**
     * Photos win over video: with three photos and a video, only the photos are uploaded, and
     * submit also skips the video fields because uploadPath is filled.
     */
    private void sure() {
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            FendedexAppToast.toast("请填写标题");
            return;
        }
        if (listPath.size() > 0) {
            uploadPath.clear();
            // Resets the failure flag so that progress shows again after a failed earlier attempt.
            uploadInProgress = false;
            uploadImg(true);
        } else if (!TextUtils.isEmpty(videoStr)) {
            uploadInProgress = false;
            uploadVideoImage(true);
        } else {
            submit(true);
        }
    }

    /**
     * Set to true by any upload failure; while true, onProgress callbacks stop redrawing the
     * loading text.
     */
    boolean uploadInProgress;

    /**
     * With showDialog true, all picked images are compressed into listTemp before the first
     * upload. Follow-up calls pass false and skip that step. The chain ends and submits when
     * uploadPath has as many entries as listTemp.
     */
    final void uploadImg(boolean showDialog) {
        // Compression and the loading dialog happen only on the first call of a chain; later calls
        // reuse listTemp.
        if (showDialog) {
            showLoading("上传图片中");
            listTemp.clear();
            for (int i = 0; i < listPath.size(); i++) {
                // Paths whose compression returns empty are dropped, so three picked photos with
                // one failure upload only two.
                String pic = BitmapUtil.compressAndSaveJPG(listPath.get(i));
                if (!TextUtils.isEmpty(pic)) {
                    listTemp.add(pic);
                }
            }
            if (listTemp.size() == 0) {
                destroyLoading();
                FendedexAppToast.toast("图片处理错误...");
                return;
            }
        }
        // The next file is chosen by how many uploads have succeeded, so uploads run strictly one
        // after another: indexes 0, 1, 2 for three files, then submit once uploadPath holds three
        // entries.
        OssUtil.uploadImage(listTemp.get(uploadPath.size()), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String cloudPath, String bucketName) {
                uploadPath.add(Params.getOssFilePath("image") + cloudPath);
                if (uploadPath.size() == listTemp.size()) {
                    // Passes false because the loading dialog is already showing.
                    submit(false);
                } else {
                    uploadImg(false);
                }
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                // A failure stops the chain; uploadPath keeps the earlier successes until the next
                // sure call clears it.
                uploadInProgress = true;
                destroyLoading();
                FendedexAppToast.toast("图片上传错误,请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                if (!uploadInProgress) {
                    // Shows a whole percentage, for example 512 of 2048 bytes gives 25; a
                    // totalSize of zero would divide by zero.
                    showLoading((currentSize * 100 / totalSize) + "");
                }
            }
        });
    }

    /**
     * Uploads the cover frame first; only its success starts uploadVideo, so a video is never sent
     * without its cover path.
     */
    private void uploadVideoImage(boolean showDialog) {
        if (showDialog) {
            showLoading("上传视频中");
        }
        OssUtil.uploadImage(videoImage, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String cloudPath, String bucketName) {
                // The cover path must be set before uploadVideo runs, because the video's success
                // handler requires both paths.
                videoImageOOS = Params.getOssFilePath("image") + cloudPath;
                uploadVideo();
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                // The chain stops here and the video upload never starts.
                uploadInProgress = true;
                destroyLoading();
                FendedexAppToast.toast("视频封面上传错误,请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Called only from the cover upload's success handler.
     */
    final void uploadVideo() {
        OssUtil.uploadVideo(videoStr, new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String cloudPath, String bucketName) {
                videoOOS = Params.getOssFilePath("video") + cloudPath;
                // Both paths are required before sending; if either is empty the loading dialog
                // stays and nothing is sent.
                if (!TextUtils.isEmpty(videoOOS) && !TextUtils.isEmpty(videoImageOOS)) {
                    submit(false);
                }
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                uploadInProgress = true;
                destroyLoading();
                FendedexAppToast.toast("视频上传错误,请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                if (!uploadInProgress) {
                    showLoading((currentSize * 100 / totalSize) + "");
                }
            }
        });
    }

    /**
     * showDialog is true only when sure calls it directly with no media; the upload chains pass
     * false because loading is already shown.
     */
    final void submit(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        DynamicAddParam param = new DynamicAddParam();
        if (mTopic != null) {
            // A topic without a positive id is still sent by name.
            if (mTopic.getTopicId() > 0) {
                param.topicId = mTopic.getTopicId();
            }
            param.topicName = mTopic.getTopicName();
        }
        param.title = editTitle.getText().toString().trim();
        String feedback = edContent.getText().toString().trim();
        if (!TextUtils.isEmpty(feedback)) {
            param.text = feedback;
        }
        // Images are sent only when both lists are non-empty; otherwise the uploaded video, if
        // any, is used.
        if (uploadPath.size() > 0 && listPath.size() > 0) {
            param.images = uploadPath;
        } else if (!TextUtils.isEmpty(videoOOS)) {
            param.videoImage = videoImageOOS;
            param.video = videoOOS;
        }
        // The address goes out only while its label is visible, whatever the last location fix
        // was.
        if (tvAddress.getVisibility() == View.VISIBLE) {
            param.address = mAddress;
        }
        // Friends are sent as a list of uid values in the order they were chosen.
        if (mlistFriends != null && mlistFriends.size() > 0) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < mlistFriends.size(); i++) {
                list.add(mlistFriends.get(i).uid);
            }
            param.atFriends = list;
        }
        PeiwanHttpService peiwanHttpService = new PeiwanHttpService(this);
        // The reply is parsed as a String and arrives in onProcessData.
        peiwanHttpService.startPeiwanHead("FeedContentAdd", param, String.class);
    }

    @Override
    public void onProcessData(int id, Object result, Object... args) throws Exception {
        destroyLoading();
        FendedexAppToast.toast((String) result);
        finish();
    }

    @Override
    public void onException(int id, Exception e, Object... args) {
        destroyLoading();
        FendedexAppToast.toast(e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers leave the current state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // Replaces the whole photo list with the picker's selection and swaps the add
                    // button for the grid.
                    listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "pick :" + listPath);
                    ivAdd.setVisibility(View.GONE);
                    photoLayout.setVisibility(View.VISIBLE);
                    break;
                case 203:
                    // The old list is cleared before being replaced by the photos kept in the
                    // preview.
                    listPath.clear();
                    listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "look :" + listPath);
                    ivAdd.setVisibility(View.GONE);
                    photoLayout.setVisibility(View.VISIBLE);
                    break;
                case 205://选择完视频需要处理
                    // Only the first selected item is used and is sent on for editing, whose
                    // output returns under 206.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String path = selectList.get(0).getPath();
                        Log.v("tag","videopath:"+path);
                        VideoEditActivity.openActivity(this, path, 206);
                    }
                    break;
                case 206://处理完成后显示预览图
                    if (data != null) {
                        videoStr = data.getStringExtra("path");
                        parentPath = data.getStringExtra("parentPath");
                        // Takes a frame from the edited video to act as its cover, then saves it
                        // as a file so it can be uploaded.
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(videoStr);
                        Bitmap bitmap = media.getFrameAtTime();
                        try {
                            // If saving fails, the video is dropped and its preview is not
                            // shown.
                            videoImage = BitmapUtil.saveBitmap(bitmap, Params.sd_path_imageTmp, System.currentTimeMillis() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoStr = "";
                            videoImage = null;
                            FendedexAppToast.toast("视频封面处理错误");
                        }
                        // The frame is set on ivVideo whether or not saving worked, but the frame
                        // stays hidden when videoStr was cleared.
                        ivVideo.setImageBitmap(bitmap);
                        try {
                            // A failed release is only logged so that the preview is still shown.
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(videoStr)) {
                            ivAdd.setVisibility(View.GONE);
                            FrameVideo.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 208:
                    addFriend(data);
                    break;
                case 209:
                    // A returned topic replaces the current one and shows its name in place of the
                    // add button.
                    mTopic = (Topic) data.getSerializableExtra("topic");
                    if (mTopic != null) {
                        tvToppic.setVisibility(View.VISIBLE);
                        tvToppicAdd.setVisibility(View.GONE);
                        tvToppic.setText(mTopic.getTopicName());
                    }
            }
        }
    }

    /**
     * Replaces both the friend list and its tag views with the returned selection; a null result
     * or missing list keeps the current friends.
     */
    private void addFriend(Intent data) {
        if (data != null) {
            List<User> list = (List<User>) data.getSerializableExtra("list");
            if(list != null){
                LayoutInflater from = LayoutInflater.from(this);
                mlistFriends.clear();
                mlistFriends.addAll(list);
                layoutFriends.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    // Inflated with layoutFriends as parent but not attached, so addView below
                    // places each tag once.
                    final View view = from.inflate(R.layout.item_add_friend,layoutFriends,false);
                    TextView tvName = view.findViewById(R.id.tvName);
                    final User user = list.get(i);
                    tvName.setText(user.nickName);
                    // Tapping a name removes both its tag view and the matching user, which keeps
                    // submit and the views in step; matching uses the User's equals.
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutFriends.removeView(view);
                            if(mlistFriends.contains(user)){
                                mlistFriends.remove(user);
                            }
                        }
                    });
                    layoutFriends.addView(view);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with LocationSdK.startLocation in initView.
        LocationSdK.onDestroy();
        // Runs only after a video edit has returned a directory.
        if (!TextUtils.isEmpty(parentPath)) {
            FileUtil.clearFilesInDir(parentPath);
        }
    }
}
