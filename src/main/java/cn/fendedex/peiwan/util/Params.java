/*
 * Holds the external-storage folders for temporary, downloaded, camera and voice files, and builds
 * the public address prefix for each OSS file type. initSD fills the folder fields and creates the
 * folders.
 */
package cn.fendedex.peiwan.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储目录和OSS地址
 * Every folder path ends with "/", so file names are appended directly.
 */
public class Params {

    /**
     * 上传到OSS的文件的公开访问地址
     */
    private static final String OSS_URL = "http://images.example/";

    /**
     * All four path fields stay null until initSD runs, so it has to be called before any of them
     * is read.
     */
    public static String sd_path_imageTmp; // 压缩、截图等临时图片
    public static String sd_path_pic_download; // 下载的图片
    public static String sd_path_takephoto; // 拍照
    public static String sd_path_voice; // 录音

    /**
     * 初始化外部存储缓存目录，并创建这些目录
     */
    public static void initSD() {
        // The sub-folder names below are appended to this root, so FileUtil.DATAPATH is expected
        // to end with "/".
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + FileUtil.DATAPATH;
        sd_path_imageTmp = mkdir(root + "imageTmp/");
        sd_path_pic_download = mkdir(root + "download/");
        sd_path_takephoto = mkdir(root + "takephoto/");
        sd_path_voice = mkdir(root + "voice/");
    }

    private static String mkdir(String path) {
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // created.
        new File(path).mkdirs();
        return path;
    }

    /**
     * OSS上某类文件("image"、"video")的地址前缀，后面接上传返回的云端路径
     */
    public static String getOssFilePath(String type) {
        // For example, "image" gives OSS_URL + "image/", and a cloud path such as "abc.jpg" is
        // appended directly after it.
        return OSS_URL + type + "/";
    }
}
