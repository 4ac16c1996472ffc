/*
 * Downloads an app package with the system DownloadManager and opens the package installer when
 * the download finishes. openService sends the URL to this IntentService. onHandleIntent uses the
 * static loading flag so that only one download runs at a time. updateApp enqueues the request and
 * registers a completion receiver on the application context, because that receiver must outlive
 * this service's short onHandleIntent call. The receiver matches the finished id against mTaskId,
 * checks the status, and on success calls installAPK. It then unregisters itself and clears
 * loading.
 */
package cn.fendedex.peiwan.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.File;

public class DownLoadAppService extends IntentService {

	/**
	 * Static so that it is shared by every service instance; it is set before a download starts
	 * and cleared on each finish path of the receiver and installAPK.
	 */
	private static boolean loading;
	private String url;
	private DownloadManager downloadManager;
	private String fileName;
	private long mTaskId;

	public DownLoadAppService() {
		super("下载app");
	}

	public static void openService(String url) {
		Intent intent = new Intent(PwApplication.getInstance(),
				DownLoadAppService.class);
		intent.putExtra("url", url);
		PwApplication.getInstance().startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		url = intent.getStringExtra("url");
		Log.v("tag", "下载链接：" + url);
		// While a download is in progress, a second request only shows a toast, and its URL is not
		// queued.
		if (loading)
			FendedexAppToast.toast("正在下载最新版本");
		else {
			loading = true;
			updateApp(url);
		}
	}

	public void updateApp(String url) {
		if (TextUtils.isEmpty(url)) {
			FendedexAppToast.toast("更新链接为空");
			// The flag is reset here because no download or receiver will follow to reset it
			// later.
			loading = false;
			return;
		}
		FendedexAppToast.toast("开始下载最新版本");
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(url));
		// 允许漫游时下载
		request.setAllowedOverRoaming(true);

		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		String type = mimeTypeMap.getMimeTypeFromExtension(mimeTypeMap
				.getFileExtensionFromUrl(url));
		request.setMimeType(type);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setVisibleInDownloadsUi(true);
		// The file name is fixed, so each update is saved under the same name in the public
		// Downloads directory.
		fileName = "小八电竞.apk";
		// 保存到外部存储的download目录 (the bare name: Android 10+ accepts only the standard directory names)
		request.setDestinationInExternalPublicDir(
				Environment.DIRECTORY_DOWNLOADS, fileName);
		// 进行下载
		downloadManager = (DownloadManager) PwApplication.getInstance()
				.getSystemService(Context.DOWNLOAD_SERVICE);
		assert downloadManager != null;
		// The id returned by enqueue is what the receiver and the status query use to pick out
		// this download.
		mTaskId = downloadManager.enqueue(request);
		// 注册广播接收者，监听下载状态
		PwApplication.getInstance().registerReceiver(
				receiver,
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts for other downloads carry other ids, or -1 when the extra is missing;
			// they are ignored, and the receiver stays registered.
			if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mTaskId)
				return;
			checkDownloadStatus();// 检查下载状态
			PwApplication.getInstance().unregisterReceiver(this);
			loading = false;
		}
	};

	final void checkDownloadStatus() {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(mTaskId);// 筛选特定下载任务
		Cursor c = downloadManager.query(query);
		if (c.moveToFirst()) {
			int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
			// Without break statements, PAUSED also logs the PENDING and RUNNING lines, and
			// PENDING also logs the RUNNING line.
			switch (c.getInt(columnIndex)) {
			case DownloadManager.STATUS_PAUSED:
				Log.v("tag", "下载暂停");
			case DownloadManager.STATUS_PENDING:
				Log.v("tag", "下载延迟");
			case DownloadManager.STATUS_RUNNING:
				Log.v("tag", "正在下载");
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				Log.v("tag", "下载完成");
			    // COLUMN_LOCAL_URI holds a file URI, and its path is used to check that the file
			    // exists before installing.
			    String filePath=Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
				File file = new File(filePath);
				installAPK(file);
				// 下载完成,安装App
				break;
			case DownloadManager.STATUS_FAILED:
				Log.v("tag", "下载失败");
				break;
			}
		}
		c.close();
	}

	// 开始安装App
	public void installAPK(File file) {
		try {
			if (!file.exists()) {
				loading = false;
				return;
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? downloadManager.getUriForDownloadedFile(mTaskId)
					: Uri.parse("file://" + file.toString());
			intent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an Activity. The read grant lets the installer open the content URI.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			PwApplication.getInstance().startActivity(intent);
			loading = false;
		} catch (Exception e) {
			e.printStackTrace();
			loading = false;
		}
	}

}
