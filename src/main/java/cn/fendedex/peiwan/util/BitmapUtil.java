/*
 * Reads a local image scaled down by a power of two so its long side is at most MAX_SIDE, and
 * writes it as a quality-80 JPEG into the temp image folder. It then returns the new path.
 * compressAndSaveJPG chains getImage and saveBitmap, turning a failed decode or write into "".
 */
package cn.fendedex.peiwan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取、压缩和保存
 */
public class BitmapUtil {

    /**
     * 读取时长边不超过这个像素数
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 上传前压缩成JPG，存到Params.sd_path_imageTmp；返回新文件路径，失败返回""
     */
    public static String compressAndSaveJPG(String path) {
        // 已在服务器上的图片(http地址)不再压缩，原样返回，上传时保留
        if (path.startsWith("http")) {
            return path;
        }
        Bitmap bitmap = getImage(path);
        if (bitmap == null) {
            return "";
        }
        try {
            // The millisecond prefix gives each compression its own file, so the same source never
            // overwrites an earlier copy.
            return saveBitmap(bitmap, Params.sd_path_imageTmp, System.currentTimeMillis() + "_" + new File(path).getName());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The file is already written or has failed at this point, so the pixels can be
            // released on both paths.
            bitmap.recycle();
        }
    }

    /**
     * 按比例缩小读取，长边不超过MAX_SIDE；读不出来返回null
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division: 4000x3000 stops at sample 4 (1000x750), since 4000/2 = 2000 is still
        // above 1280.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以JPG保存到dir目录，文件名为name(没有.jpg时补上)；返回文件路径
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (!name.toLowerCase().endsWith(".jpg")) {
            name = name + ".jpg";
        }
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            // The stream is closed even when compress or flush throws.
            out.close();
        }
        return file.getAbsolutePath();
    }
}
