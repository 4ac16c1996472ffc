/*
 * Offers a choice of posting text only, pictures, or a video, and carries a text extra through to
 * ModifyDongtaiActivity. Text opens that screen directly; pictures go through PhotoUtil and come
 * back under codes 200 or 203. Video goes through PictureSelector (205) and then VideoEditActivity
 * (206), after which a thumbnail is taken from a frame of the edited video. Each completed branch
 * opens ModifyDongtaiActivity and finishes this chooser.
 */
package cn.fendedex.peiwan.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.videosdk.activity.VideoEditActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectDongtaiActivity extends BaseActivity {

    private String text;

    /**
     * The text stored here as an extra is read back in onCreate and forwarded with every choice.
     */
    public static void openActiivty(Activity activity, String text){
        Intent intent = new Intent(activity, SelectDongtaiActivity.class);
        intent.putExtra("text", text);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dongtai);
        ButterKnife.bind(this);

        text = getIntent().getStringExtra("text");
    }

    @OnClick({R.id.ivClose, R.id.tvText, R.id.tvPic, R.id.tvVideo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivClose:
                finish();
                break;

            case R.id.tvText:
                ModifyDongtaiActivity.openActivity(SelectDongtaiActivity.this, text);
                // Finishing after the next screen opens means back does not return to this
                // chooser.
                finish();
                break;

            case R.id.tvPic:
                // Passes 9 and an empty list of already chosen paths; the picked photos come back
                // in onActivityResult.
                PhotoUtil.pickNocaram(this, 9, new ArrayList<String>());
                break;

            case R.id.tvVideo:
                // Any exception from opening the gallery is caught, logged, and answered with a
                // toast asking for camera permission, and the chooser stays open.
                try{
                    PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(1)
                            .previewVideo(true)
                            .forResult(205);
                }catch (Exception e){
                    e.printStackTrace();
                    FendedexAppToast.toast("请开启拍照权限");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return here unchanged, leaving the chooser open for another
        // choice.
        if (resultCode != RESULT_OK){
            return;
        }

        switch (requestCode) {
            case 200:
                // Codes 200 and 203 differ only in which photo-picker helper reads the selected
                // paths from data.
                final ArrayList<String> selectPics = BGAPhotoPickerActivity.getSelectedPhotos(data);
                ModifyDongtaiActivity.openActivity(this, text, selectPics);
                finish();
                break;

            case 203:
                final ArrayList<String> selectPics1 = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                ModifyDongtaiActivity.openActivity(this, text,selectPics1);
                finish();
                break;

            case 205:

                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, in line with maxSelectNum(1); a null or
                // empty list does nothing.
                if (selectList != null && selectList.size() > 0) {
                    final String videoPath = selectList.get(0).getPath();
                    Log.v("tag", "videopath:" + videoPath);
                    // The editor returns under 206, which is handled below, instead of posting
                    // straight away.
                    VideoEditActivity.openActivity(this, videoPath, 206);
                }
                break;

            case 206:
                // Without data there are no paths, so nothing is posted.
                if (data == null){
                    return;
                }

                //编辑过的视频路径
                final String videoPath = data.getStringExtra("path");
                final String videoFullPath = data.getStringExtra("parentPath");

                //视频缩略图
                String videoThumbnail = "";
                //1.获得视频播放的某一帧画面
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // getFrameAtTime with no argument lets the retriever pick the frame, which then
                // serves as the thumbnail.
                media.setDataSource(videoPath);
                Bitmap bitmap = media.getFrameAtTime();
                //2.将bitmap转换成file
                try {
                    // The file is named by the current time in milliseconds; if saving throws,
                    // videoThumbnail stays empty and is still passed on.
                    videoThumbnail = BitmapUtil.saveBitmap(bitmap,
                            Params.sd_path_imageTmp, System.currentTimeMillis()+"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // Release runs in its own try, so a failed release does not skip opening the
                    // next screen.
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //3.打开发布动态页面
                ModifyDongtaiActivity.openActivity(this, text, videoPath, videoThumbnail, videoFullPath);
                // Both the edited path and its parentPath go to the next screen, together with the
                // thumbnail path.
                finish();
                break;
        }
    }
}
