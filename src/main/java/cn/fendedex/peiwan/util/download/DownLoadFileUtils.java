/*
 * Builds one download folder, on external storage when it is mounted and in the app cache
 * directory otherwise, and helps format byte counts, delete a named file from that folder and look
 * up a URL's MIME type. The folder is worked out again on every call, so deletion uses whichever
 * root is current.
 */
package cn.fendedex.peiwan.util.download;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import cn.fendedex.peiwan.PwApplication;

import java.io.File;
import java.text.DecimalFormat;

public class DownLoadFileUtils {

	/**
	 * Read once when the class loads, while the cache root is read on the first call to the path
	 * method.
	 */
	private static String mSdRootPath = Environment.getExternalStorageDirectory()
			.getPath();
	private static String mDataRootPath = null;

	private static String FOLDER_NAME = "/Download";

	public static String getStorageDownLoadPath() {
		if (mDataRootPath == null) {
			// The application context must already be available by the first call.
			mDataRootPath = PwApplication.getContext().getCacheDir().getPath();
		}

		String directoryPath = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			directoryPath = mSdRootPath + FOLDER_NAME;
		} else {
			directoryPath = mDataRootPath + FOLDER_NAME;
		}
		File file = new File(directoryPath);
		// The result of mkdirs is not checked, so the path is returned even if the folder could
		// not be created.
		file.mkdirs();
		return directoryPath;
	}
	
	/**
	 * Uses the largest unit below the size: 1536 gives 1536 / 1024 = 1.5, shown as "1.50K". Zero
	 * or a negative size gives "--".
	 */
	public static String FormatFileSize(long fileSize) {
		String fileSizeString = "";
		DecimalFormat df = new DecimalFormat("#.00");
		if (fileSize <= 0) {
			fileSizeString = "--";
		} else if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "K";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + "G";
		}
		return fileSizeString;
	}
	
	/**
	 * 删除下载目录下文件
	 * 
	 * */
	public static void deleteDownLoadFile(String fileName) {
		// fileName is taken relative to the folder that is current at call time.
		File file = new File(getStorageDownLoadPath() + "/"
				+ fileName);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 返回文件的ContentType
	 * */
	public static String getMimeType(String url) {
		String type = null;
		// Only the extension is used, and the type stays null when it is not recognised.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					extension);
		}
		return type;
	}
}
