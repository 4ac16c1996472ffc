// Replaces BGAPhotoPicker's BGAPhotoHelper: camera, system gallery and crop intents with their files kept in
// one directory. Working replacement.
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import java.io.File;
import java.io.IOException;

public class BGAPhotoHelper {

    private final File mDir;
    private String mCameraFilePath;
    private String mCropFilePath;

    public BGAPhotoHelper(File dir) {
        mDir = dir;
    }

    private File newFile(String prefix) throws IOException {
        if (!mDir.exists() && !mDir.mkdirs()) {
            throw new IOException("cannot create " + mDir);
        }
        File file = new File(mDir, prefix + System.currentTimeMillis() + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    public Intent getTakePhotoIntent() throws IOException {
        File file = newFile("IMG_");
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    public String getCropFilePath() {
        return mCropFilePath;
    }

    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        File file = newFile("CROP_");
        mCropFilePath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void deleteCameraFile() {
        delete(mCameraFilePath);
        mCameraFilePath = null;
    }

    public void deleteCropFile() {
        delete(mCropFilePath);
        mCropFilePath = null;
    }

    private static void delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /** A file path for a file:// or content:// (media store) Uri; null when it has none. */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = BGABaseAdapterUtil.getApp().getContentResolver()
                .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
