/*
 * Drives the app-update flows on the looper of the thread that created this handler. Each public
 * method stores its arguments in shared fields and then posts a message, so a second call made
 * before the message is handled overwrites what the first call stored. startUpdate shows a prompt.
 * For a forced update the prompt downloads in-app on a thread, reports progress through mHandler
 * and installs when the download ends. Otherwise it enqueues a DownloadManager job, and
 * DownloadCompleteReceiver installs the result. startDownInBack downloads silently to a temporary
 * name and renames the file when done; alertInstallDialog offers to install an APK that already
 * exists.
 */
package cn.fendedex.peiwan.http;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.util.Utils;
import cn.fendedex.peiwan.util.codec.Base64;
import cn.fendedex.peiwan.util.download.AjaxCallBack;
import cn.fendedex.peiwan.util.download.DownLoadFileUtils;
import cn.fendedex.peiwan.util.download.FinalHttp;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdateHandler extends Handler {

	private static final String CLASS_NAME = AppUpdateHandler.class
			.getSimpleName();

	/**
	 * Message codes for handleMessage; each public entry point posts exactly one of them.
	 */
	private static final int MSG_START_UPDATE = 1000;
	private static final int DOWN_IN_BACK = 9899;
	private static final int ALERT_INSTALL_APK = 4544554;

	/**
	 * Registered by startUpdate and unregistered by releaseReceiver. Null means nothing is
	 * registered, which keeps unregisterReceiver from running twice.
	 */
	private DownloadCompleteReceiver receiver; 

	/**
	 * When true, the prompt buttons read force update/exit, and both cancel paths end the process
	 * with System.exit(0).
	 */
	boolean forceUpdate;
	private String desc;
	/**
	 * Shared by every download path; startUpdate or startDownInBack sets it before posting its
	 * message.
	 */
	String apkUrl;
	private String versionName;
	public AppUpdateHandler(Context context) {
		this.ctx = context;
	}

    @Override
    public void handleMessage(Message msg) {
    	
        switch (msg.what) {
	        case MSG_START_UPDATE:
	        	showUpdataDialog();
	        	break;
	        case DOWN_IN_BACK:
	        {
	        	// Downloads apkUrl into fileName, the temporary path given to startDownInBack.
	        	FinalHttp fh = new FinalHttp();
	    		fh.download(apkUrl, fileName, true, new AjaxCallBack<File>() {
	    			
	    			@Override
	    			public void onStart() {
	    				super.onStart();
	    			}
	    			
	    			@Override
	    			public void onLoading(long count, long current) {
	    				super.onLoading(count, current);
	    			}
	    			
	    			@Override
	    			public void onSuccess(File t) {
	    				// The final name is the download folder, then Base64 of the trimmed URL,
	    				// then ".apk". AppUpdateServcie checks this same path, so on the next
	    				// check an existing file leads to alertInstallDialog instead of a new
	    				// download. For example, "<enc>_downloading.apk" becomes "<enc>.apk".
	    				String newPath = DownLoadFileUtils.getStorageDownLoadPath()+"/"+Base64.encode(apkUrl.trim().getBytes())+".apk";
	    				renameFile(fileName,newPath);//下载成功之后重命名
	    				super.onSuccess(t);
	    			}
	    			@Override
	    			public void onFailure(Throwable t, int errorNo,
	    					String strMsg) {
	    				super.onFailure(t, errorNo, strMsg);
	    			}
	    		});
	    		break;
	        }
	        case ALERT_INSTALL_APK:
	        {
        		alertApkDialog();
	        	break;
	        }
	
	        default:
	            break;
        }
    }
    
    /**
     * Offers to install the APK at fileName. The dialog is non-cancelable, so the back key cannot
     * close it and only its two buttons do.
     */
    private void alertApkDialog(){
    	final Dialog dialog = new Dialog(ctx, R.style.MyAlertDialog);        
        View view = LayoutInflater.from(ctx).inflate(R.layout.app_update_dialog, null);
 
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();   
        
		TextView tv = (TextView) window.findViewById(R.id.message); 
		tv.setText("大大，已在WiFi环境下为您下载了最新版本，点击马上安装即可享用最新酷炫功能哦~");
		   
		View btn = window.findViewById(R.id.okButton);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reads fileName when clicked, so a later alertInstallDialog or startDownInBack
				// call changes which file gets installed.
				Utils.installApk(new File(fileName), ctx);
				dialog.dismiss();
			}
		});
		
		btn = window.findViewById(R.id.cancelButton);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
    }
    
    /**
     * Shared by alertInstallDialog, where it holds the finished APK, and startDownInBack, where it
     * holds the temporary download target.
     */
    String fileName;
    public void alertInstallDialog(String versionName, String filePath){
		fileName = filePath;
    	this.versionName = versionName;
    	// The dialog is built later, in handleMessage, on this handler's looper.
    	sendEmptyMessage(ALERT_INSTALL_APK);
    }

     /**
     * 在后台下载apk更新包(只有在wifi环境下才还会调进该方法)
     * @param url
     * @param fileName 
     */
    public void startDownInBack(String url, String fileName){
		this.apkUrl = url;
		this.fileName = fileName;
    	sendEmptyMessage(DOWN_IN_BACK);
    }
    
    public void startUpdate(boolean forceUpdate, String versionName, String desc, String url){
    	this.forceUpdate = forceUpdate;
    	this.desc = desc;
    	this.apkUrl = url;
    	this.versionName = versionName;
    	// Releasing first keeps this handler to at most one registered DownloadCompleteReceiver,
    	// even across repeated startUpdate calls.
    	releaseReceiver();
    	receiver = new DownloadCompleteReceiver();
		// Registration happens before the prompt appears, because the non-forced path relies on
		// this receiver to install. The forced and declined paths release it again.
		ctx.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    	sendEmptyMessage(MSG_START_UPDATE);
    }
    
    /**
     * Builds the non-cancelable update prompt with the server's description; the button labels
     * depend on forceUpdate.
     */
    private void showUpdataDialog() {
        final Dialog dialog = new Dialog(ctx, R.style.MyAlertDialog);        
        View view = LayoutInflater.from(ctx).inflate(R.layout.app_update_dialog, null);
 
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();   
        
		TextView tv = (TextView) window.findViewById(R.id.message);
		tv.setText(desc);
		
		if(forceUpdate){
			((TextView)window.findViewById(R.id.okButton)).setText("强制更新");
			((TextView)window.findViewById(R.id.cancelButton)).setText("退出");
		}else{
			((TextView)window.findViewById(R.id.okButton)).setText("马上安装");
			((TextView)window.findViewById(R.id.cancelButton)).setText("下次再说");
		}
		   
		View btn = window.findViewById(R.id.okButton);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				dialog.dismiss();
				// A forced update downloads in-app with a progress dialog, installed through
				// mHandler, so the broadcast receiver is no longer needed. Otherwise the download
				// goes to DownloadManager and the receiver from startUpdate performs the install.
				if(forceUpdate){
					// 显示下载对话框
					releaseReceiver();
					showDownloadDialog();
				}else{
					downLoadInBack();
				}
			}
		});
		
		btn = window.findViewById(R.id.cancelButton);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Declining enqueues no download, so the receiver is dropped.
				releaseReceiver();
				
				if(forceUpdate){
					// 退出
					System.exit(0);
				}
			}
		});
    }
    
	private static final int DOWNLOAD_FINISH = 20;
    /**
     * Receives progress and finish messages from downloadApkThread and applies them on the looper
     * of the thread that created this object, where the ProgressBar and the install call run.
     */
    private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// 正在下载
			case DOWNLOAD:
				// 设置进度条位置
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// 下载完成，安装
				Utils.installApk(new File(mSavePath, apkName), ctx);
				break;
			default:
				break;
			}
		};
	};

    DownloadManager downloadManager;
    /**
     * Id of the job from downLoadInBack; DownloadCompleteReceiver ignores completions that carry
     * any other id.
     */
    long downloadId;
    final void downLoadInBack() {
        downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);    
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl.trim()));
		
		// substring from the last '/' keeps the slash. A URL ending in "/app-2.apk" gives
		// "/app-2.apk", which lands under the public Downloads folder. This also replaces the
		// default apkName.
		apkName = apkUrl.trim().substring(apkUrl.trim().lastIndexOf("/"));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        downloadId = downloadManager.enqueue(request); 
        
        FendedexAppToast.toast("开始下载升级包");
    }
    /**
     * Acts only on the ACTION_DOWNLOAD_COMPLETE broadcast whose id matches downloadId.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String path = "";
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downId = intent.getLongExtra(
                		DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downId == downloadId) {
                    //TODO 需要确定apk下载位置
                    
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    // Filtering on STATUS_SUCCESSFUL leaves the cursor empty for a failed
                    // download. path then stays "" and nothing is installed.
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);//下载成功的情况
                    Cursor c = downloadManager.query(query);//按id查询本次下载
                    if(c.moveToFirst()){
                    	int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        path = c.getString(columnIndex);
                    }
                    c.close();
                    if(path != null && path.length() > 0){
                    	Utils.installApk(new File(path.replace("file://", "")), ctx);
                    }
                    // Released after the matching completion whether or not the install ran, so
                    // each registration serves one download.
                    releaseReceiver();
                }
            }             
        }
    }
    private void releaseReceiver() {
    	if (receiver != null) {
    		ctx.unregisterReceiver(receiver);
    		receiver = null;
    	}
    }
    /**
     * Returns false when either path is null or the source does not exist; otherwise it returns
     * renameTo's own result.
     */
    final boolean renameFile(String oldPath,String newPath){
    	if(oldPath==null || newPath==null){
    		return false;
    	}
    	File file=new File(oldPath);
    	if(file.exists()){
    		return file.renameTo(new File(newPath));
    	}
    	
    	return false;
    }
    
    
    Context ctx;// 上下文
    
    /* 更新进度条 */
    ProgressBar mProgress;
    Dialog mDownloadDialog;

	/* 是否取消更新 */
    volatile boolean cancelUpdate = false;

	private static final int DOWNLOAD = 10;
	
	/* 记录进度条数量 */
    int progress = 0;
    
    // 显示下载对话框
    @SuppressWarnings("deprecation")
	final void showDownloadDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder  ab = new AlertDialog.Builder(ctx);
        mDownloadDialog = ab.create();
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        
        // 给下载对话框增加进度条
        mDownloadDialog.setContentView(R.layout.app_update_progress);
        
        // The layout is set after show() so it replaces the content AlertDialog installs when
        // first shown. The progress bar and cancel button are looked up inside that layout.
        mProgress = (ProgressBar) mDownloadDialog.getWindow().findViewById(R.id.update_progress);
    	mDownloadDialog.getWindow().findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 设置取消状态
                mDownloadDialog.dismiss();
                // downloadApkThread sees this on its next loop pass and stops without posting
                // DOWNLOAD_FINISH, leaving the partial file on disk.
                cancelUpdate = true;
                
				if(forceUpdate){
					// 退出
					System.exit(0);
				}
			}
		});
        
        // 显示更新进度
        downloadApk();
    }
	/* 下载包安装路径 */
    String mSavePath;
    /**
     * Default file name for the forced download; downLoadInBack overwrites it with the name taken
     * from the URL.
     */
    String apkName = "update_yqjww.apk";

    // 下载apk
    private void downloadApk() {
        // 启动新线程下载软件
        new downloadApkThread().start();
    }

    // 下载apk的线程
    private class downloadApkThread extends Thread {

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            	// Without mounted external storage nothing is downloaded, and only a toast is
            	// shown.
            	boolean mediaMounted=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                // 判断SD卡是否存在
            	if(mediaMounted){
	            	// 获得存储卡的路径
	                String sdpath = Environment.getExternalStorageDirectory()
	                        + "/";
	                // mSavePath is "<external storage>/download". mHandler's finish case joins it
	                // with apkName to find the file to install.
	                mSavePath = sdpath + "download";
	                
	                // 下载的来源URL
	                String apkUrl = AppUpdateHandler.this.apkUrl;
	                URL url = new URL(apkUrl);
	                
	                // 创建连接
	                conn = (HttpURLConnection) url
	                        .openConnection();
	                conn.connect();
	                // 获取文件大小
	                int length = conn.getContentLength();
	                // 创建输入流
	                is = conn.getInputStream();
	
	                File file = new File(mSavePath);
	                // 判断文件目录是否存在
	                if (!file.exists()) {
	                    file.mkdirs();
	                }
	                
	                File apkFile = new File(mSavePath, apkName);
	                fos = new FileOutputStream(apkFile);
	                int count = 0;
	                // 缓存
	                byte buf[] = new byte[1024];
	                // 写入到文件中
	                do {
	                    // read returns -1 at end of stream, and that ends the loop below.
	                    int numread = is.read(buf);
	                    if (numread > 0) {
	                        count += numread;
	                    }
	                    // 计算进度条位置
	                    if (length > 0) {
	                        // Percent of getContentLength. For example, 51200 of 204800 bytes
	                        // gives (51200/204800)*100 = 25. When the server sends no length (-1),
	                        // progress keeps its previous value.
	                        progress = (int) (((float) count / length) * 100);
	                    }
	                    // 更新进度
	                    mHandler.sendEmptyMessage(DOWNLOAD);
	                    // At end of stream, the finish message makes mHandler install the file. A
	                    // cancel leaves through the loop condition instead, so nothing is
	                    // installed.
	                    if (numread <= 0) {
	                        // 下载完成
	                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
	                        break;
	                    }
	                    // 写入文件
	                    fos.write(buf, 0, numread);
	                } while (!cancelUpdate);// 点击取消就停止下载.
	                fos.close();
	                is.close();
            	} else{
            		FendedexAppToast.toast("无法读取SD卡");
            	}
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs whether the download finished, was cancelled or threw, so the streams and
                // connection are always released.
                if (conn != null) conn.disconnect();
            }
            
            // 取消下载对话框显示
            mDownloadDialog.dismiss();
        }
    };
}
