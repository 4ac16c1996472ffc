/*
 * Carries on the one-at-a-time image upload that OrderSellerSureActivity starts. Each callback
 * drops the head of listTemp, then either uploads the next file or, when the queue is empty, moves
 * on to submit. Failed files are skipped, not retried.
 */
package cn.fendedex.peiwan.activity.order;

import android.util.Log;

import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

class ImageUploadCallback implements OssUtil.OssUploadCallback {
    OrderSellerSureActivity activity;

    public ImageUploadCallback(OrderSellerSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        Log.v("tag", "上传成功：" + s);
        // With three queued files where the second fails, uploadPath ends with two addresses and
        // submit still runs with those two.
        activity.uploadPath.add(s);
        activity.listTemp.remove(0);
        activity.hasSuccess = true;
        if (activity.listTemp.size() > 0) {
            activity.uploadImg(false);
        } else {
            activity.submit(false);
        }
    }

    @Override
    public void onFailure(String s) {
        Log.v("tag", "上传失败：" + s);
        activity.listTemp.remove(0);
        if (activity.listTemp.size() > 0) {
            activity.uploadImg(false);
        } else {
            // The queue is empty. If every file failed, the user gets a toast and the loading
            // dialog ends instead of a submit.
            if (activity.hasSuccess) {
                activity.submit(false);
            } else {
                FendedexAppToast.toast("上传图片失败");
                activity.destroyLoading();
            }
        }
    }

    @Override
    public void onProcess(int i) {

    }
}
