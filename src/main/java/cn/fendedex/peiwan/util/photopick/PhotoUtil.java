/*
 * Launches the photo picker and preview screens from an Activity or Context, and builds a
 * BGAPhotoHelper. Each launcher first checks its path list or URL; when that is null or empty it
 * shows a toast and returns without starting anything. Picking uses request code 200 and picker
 * preview uses 203, so the calling Activity's onActivityResult must match those codes. The
 * browse-and-download screens use startActivity and return no result. Directories come from Params
 * fields: camera output, download saves and temporary images.
 */
package cn.fendedex.peiwan.util.photopick;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.fendedex.peiwan.util.Params;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.File;
import java.util.ArrayList;

public class PhotoUtil {

    /**
     * listPath is passed to the picker as the already-selected photos, so an empty list starts
     * with nothing selected; camera shots go to Params.sd_path_takephoto.
     */
    public static void pick(Activity act, int maxCount, ArrayList<String> listPath) {
        if (listPath == null) {
            FendedexAppToast.toast("listPath为空...");
            return;
        }
        File temFile = new File(Params.sd_path_takephoto, "");
        act.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(act)
                .cameraFileDir(temFile)
                .maxChooseCount(maxCount)
                .selectedPhotos(listPath)
                .pauseOnScroll(false)
                .build(), 200);
    }

    /**
     * Same as pick but without a camera directory, and it reuses request code 200, so results from
     * both arrive under the same code.
     */
    public static void pickNocaram(Activity act, int maxCount, ArrayList<String> listPath) {
        if (listPath == null) {
            FendedexAppToast.toast("listPath为空...");
            return;
        }
        act.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(act)
                .maxChooseCount(maxCount)
                .selectedPhotos(listPath)
                .pauseOnScroll(false)
                .build(), 200);
    }

    /**
     * 查看，选图（发布信息查看 ）
     */
    public static void lookForPick(Activity act, ArrayList<String> urls, int currentPos) {
        if (urls == null || urls.size() == 0) {
            FendedexAppToast.toast("图片地址错误...");
            return;
        }
        // Every URL is both previewed and preselected, and the maximum equals the list size, so
        // the user can only deselect; for example, three URLs allow at most three selected.
        act.startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(act)
                .previewPhotos(urls) // 当前预览的图片路径集合
                .selectedPhotos(urls) // 当前已选中的图片路径集合
                .maxChooseCount(urls.size()) // 图片选择张数的最大值
                .currentPosition(currentPos) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), 203);
    }

    /**
     * 浏览，或下载图片
     */
    public static void lookAndDown(Activity act, ArrayList<String> urls, int currentPos) {
        if (urls == null || urls.size() == 0) {
            FendedexAppToast.toast("图片链接错误...");
            return;
        }
        File saveDir = new File(Params.sd_path_pic_download, "");
        BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(act)
                .saveImgDir(saveDir); // 保存图片的目录

        // A single URL goes through previewPhoto and currentPos is ignored; with two or more URLs,
        // currentPos picks the starting image.
        if (urls.size() == 1) { // 预览单张图片
            intentBuilder.previewPhoto(urls.get(0)); // 当前预览的图片路径
        } else if (urls.size() > 1) { // 预览多张图片
            intentBuilder.previewPhotos(urls) // 当前预览的图片路径集合
                    .currentPosition(currentPos); // 当前预览图片的索引
        }

        act.startActivity(intentBuilder.build());
    }

    /**
     * Single-URL variant that accepts any Context instead of an Activity and always previews
     * exactly one image.
     */
    public static void lookAndDown(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            FendedexAppToast.toast("图片链接错误...");
            return;
        }
        File saveDir = new File(Params.sd_path_pic_download, "");
        BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(ctx)
                .saveImgDir(saveDir); // 保存图片的目录
        intentBuilder.previewPhoto(url);
        ctx.startActivity(intentBuilder.build());
    }

    /**
     * Each call creates a new helper rooted at Params.sd_path_imageTmp; nothing is cached between
     * calls.
     */
    public static BGAPhotoHelper getPhotoHelper() {
        File saveDir = new File(Params.sd_path_imageTmp, "");
        BGAPhotoHelper photoHelper = new BGAPhotoHelper(saveDir);
        return photoHelper;
    }
}
