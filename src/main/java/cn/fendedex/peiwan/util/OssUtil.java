package cn.fendedex.peiwan.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

/**
 * Uploads one local file per call to the OSS bucket with an HTTP PUT of its bytes to the object's
 * public address, Params.getOssFilePath(type) + a fresh name; that address is then GET-able and is
 * what the app stores and shows. The work runs on its own thread and the callback runs on the main
 * thread.
 */
public class OssUtil {

    /**
     * Callers implement one of two method sets and leave the other at its default: the URL set
     * (onSuccess(url), onFailure(message), onProcess(percent)) or the OSS set (onSuccess(cloudPath,
     * bucketName) where cloudPath follows Params.getOssFilePath(type), onFailure with the SDK
     * exceptions, onProgress in bytes). Every upload reports through both sets.
     */
    public interface OssUploadCallback {
        default void onSuccess(String url) {
        }

        default void onFailure(String message) {
        }

        default void onProcess(int percent) {
        }

        default void onSuccess(String cloudPath, String bucketName) {
        }

        default void onFailure(ClientException clientException, ServiceException serviceException) {
        }

        default void onProgress(long currentSize, long totalSize) {
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void uploadImage(String localPath, OssUploadCallback callback) {
        upload("image", localPath, callback);
    }

    public static void uploadVideo(String localPath, OssUploadCallback callback) {
        upload("video", localPath, callback);
    }

    public static void uploadUserVoice(String localPath, OssUploadCallback callback) {
        upload("voice", localPath, callback);
    }

    private static void upload(String type, final String localPath, final OssUploadCallback callback) {
        // An address the server already serves (a picture or voice loaded with the profile) needs
        // no new upload: it is the result as it is.
        if (localPath.startsWith("http")) {
            final String base = Params.getOssFilePath(type);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(localPath);
                    callback.onSuccess(localPath.startsWith(base) ? localPath.substring(base.length()) : localPath,
                            android.net.Uri.parse(localPath).getHost());
                }
            });
            return;
        }
        String name = new File(localPath).getName();
        int dot = name.lastIndexOf('.');
        final String cloudPath = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        final String url = Params.getOssFilePath(type) + cloudPath;
        new Thread("oss-upload") {
            @Override
            public void run() {
                try {
                    int code = put(url, new File(localPath), callback);
                    if (code / 100 == 2) {
                        final String bucketName = new URL(url).getHost();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(url);
                                callback.onSuccess(cloudPath, bucketName);
                            }
                        });
                    } else {
                        fail("上传失败(" + code + ")", null,
                                new ServiceException(code, "upload failed", String.valueOf(code), null, null, null), callback);
                    }
                } catch (IOException e) {
                    fail("上传失败,请检查网络", new ClientException(e), null, callback);
                }
            }
        }.start();
    }

    private static int put(String url, File file, final OssUploadCallback callback) throws IOException {
        final long total = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", contentType == null ? "application/octet-stream" : contentType);
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[16 * 1024];
                long sent = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    final int percent = (int) (sent * 100 / total);
                    // One report per whole percent, so the main thread is not flooded.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long current = sent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProcess(percent);
                                callback.onProgress(current, total);
                            }
                        });
                    }
                }
            }
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }

    private static void fail(final String message, final ClientException clientException,
                             final ServiceException serviceException, final OssUploadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
                callback.onFailure(clientException, serviceException);
            }
        });
    }
}
