/*
 * Copies an image picked through MediaStore into a compression folder on external storage as a
 * JPEG, and clears directory contents recursively. getMediaStoreImagePath resolves the picked URI
 * to a file path, loads it through BitmapUtil.getImage and passes it to saveBitmap. saveBitmap
 * makes sure COMPRESSION_PATH exists, using isFileExist and createSDDir, before writing. All paths
 * are built by string concatenation onto COMPRESSION_PATH, which is computed once when the class
 * loads.
 */
package cn.fendedex.peiwan.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	public static final String DATAPATH = "/peiwan/";
	/**
	 * saveBitmap, isFileExist and createSDDir all append names directly to this string, so it has
	 * to keep its trailing slash.
	 */
	public static String COMPRESSION_PATH = Environment
			.getExternalStorageDirectory() + DATAPATH + "compression/";

	public static String getMediaStoreImagePath(Context activity,
			Intent mediaStoreImage) {
		// Stays null when any step throws, such as a missing URI, an empty cursor or a failed
		// save, and also when no bitmap is loaded.
		String path = null;
		try {
			Uri imageUri = mediaStoreImage.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = activity.getContentResolver().query(imageUri,
					filePathColumn, null, null, null);
			String picturePath;
			try {
				cursor.moveToFirst();
				picturePath = cursor.getString(cursor
						.getColumnIndex(filePathColumn[0]));
			} finally {
				cursor.close();
			}
			Bitmap bitmap = BitmapUtil.getImage(picturePath);
			if (bitmap != null) {
				// Saved under the picked file's own name, so picking two images with the same name
				// overwrites the earlier copy.
				path = saveBitmap(bitmap, new File(picturePath).getName());
				// Recycled once saved, since only the written file is used afterwards.
				bitmap.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	public static String saveBitmap(Bitmap bitmap, String bitName) {
		String path = "";
		FileOutputStream out = null;
		try {
			// isFileExist("") and createSDDir("") test and create the COMPRESSION_PATH folder
			// itself.
			if (!isFileExist("")) {
				createSDDir("");
			}
			path = COMPRESSION_PATH + bitName;
			File fileIcon = new File(COMPRESSION_PATH, bitName);
			// An older file with the same name is removed before writing.
			if (fileIcon.exists()) {
				fileIcon.delete();
			}
			out = new FileOutputStream(fileIcon);
			// Quality 100 writes the JPEG at the highest quality, whatever the source format was.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// On an I/O failure the returned path is null; on success it is the concatenated full
			// path.
			path = null;
		} catch (IOException e) {
			e.printStackTrace();
			path = null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

	public static boolean isFileExist(String fileName) {
		File file = new File(COMPRESSION_PATH + fileName);
		return file.exists();
	}

	public static File createSDDir(String dirName) throws IOException {
		File dir = new File(COMPRESSION_PATH + dirName);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Directories are created only while external storage is mounted; the File is returned
			// either way, so the result does not show whether the folder exists.
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 删除目录下的所有文件及子目录，目录本身保留。目录不存在时返回true。
	 * 
	 * @param dirPath 目录路径
	 * @return 全部删除成功返回true，否则返回false
	 */
	public static boolean clearFilesInDir(String dirPath) {
		File dir = new File(dirPath);
		boolean flag = false;
		if (!dir.exists()) {
			Log.v("tag", "文件夹不存在");
			flag = true;
		} else {
			if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				// An empty or unlistable directory counts as success.
				if (null == files || files.length == 0) {
					flag = true;
				} else {
					flag = true;
					// Stops at the first failure: entries deleted before it stay deleted, and the
					// rest are left in place.
					for (File it : files) {
						if (it.isFile()) {
							if (!it.delete()) {
								flag = false;
								break;
							}
						} else if (it.isDirectory()) {
							if (!deleteDir(it)) {
								flag = false;
								break;
							}
						}
					}
				}
			} else {
				// A path that exists but is not a directory returns false.
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 删除目录及其中的所有文件、子目录。
	 * <li>1、若目录不存在，则返回true。</li>
	 * <li>2、若删除某一文件时失败，则返回false，终止操作，不会继续删除其它文件。</li>
	 * <li>3、参数不是目录时返回false。</li>
	 * 
	 * @param dirFile 要删除的目录文件对象
	 * @return true:删除成功。 false:删除失败。
	 */
	private static boolean deleteDir(File dirFile) {
		boolean flag = false;
		// A null argument returns false.
		if (null != dirFile) {
			if (!dirFile.exists()) {
				flag = true;
			} else if (dirFile.isDirectory()) {
				File files[] = dirFile.listFiles();
				if (null != files && files.length != 0) {
					for (File it : files) {
						if (it.isFile()) {
							if (!it.delete()) {
								return false;
							}
						} else if (it.isDirectory()) {
							if (!deleteDir(it)) {
								return false;
							}
						}
					}
				}
				// The directory itself is deleted only after all its children, since a non-empty
				// directory cannot be removed.
				flag = dirFile.delete();
			}
		}
		return flag;
	}
}
