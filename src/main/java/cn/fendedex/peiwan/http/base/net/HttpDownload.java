/*
 * Downloads a URL by GET into a file and reports progress to an Android Handler. Each message's
 * what is one of the four constants: START carries the Content-Length in arg1, PROCESS carries the
 * running byte count, SUCC marks a finished download, and EXCEPTION with arg1 -1 reports failure.
 * The POST logic inherited from HttpConnection is not used here.
 */
package cn.fendedex.peiwan.http.base.net;

import android.os.Handler;
import android.os.Message;

import cn.fendedex.peiwan.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownload extends HttpConnection {

    private static final String CLASS_NAME = "HttpDownload";

    public static final int START = 0;
    public static final int EXCEPTION = 1;
    public static final int PROCESS = 2;
    public static final int SUCC = 3;

    /**
     * Returns true only after every byte is written and SUCC is sent; a non-200 status or any
     * exception sends EXCEPTION and returns false. FileOutputStream overwrites an existing file at
     * filepath. Only the 10 s connect timeout is set.
     */
    public boolean downloadByGet(String szUrl, String filepath, Handler handler) {
        HttpURLConnection urlConnection;
        InputStream urlStream = null;
        FileOutputStream outStream = null;
        File file;
        long fileLength;

        try {
            URL url = new URL(szUrl);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            int responseCode = urlConnection.getResponseCode();
            if (responseCode != 200) {
                urlConnection.disconnect();
                handler.sendMessage(Message.obtain(handler, EXCEPTION, -1, 0));
                return false;
            }
            urlStream = urlConnection.getInputStream();
            file = new File(filepath);
            file.createNewFile();
            outStream = new FileOutputStream(file);
            byte[] readByte = new byte[1024];
            int readCount = 0;
            int downloaded = 0;
            // getContentLength returns -1 when the server sends no length, and that -1 is passed
            // on in the START message.
            fileLength = urlConnection.getContentLength();
            handler.sendMessage(Message.obtain(handler, START, (int) fileLength,
                    0));
            while ((readCount = urlStream.read(readByte)) != -1) {
                outStream.write(readByte, 0, readCount);
                downloaded += readCount;

                // One PROCESS message is sent per read of up to 1024 bytes, so a 10 240-byte file
                // sends at least 10.
                handler.sendMessage(Message.obtain(handler, PROCESS,
                        downloaded, 0));
            }
            outStream.flush();
            handler.sendMessage(Message.obtain(handler, SUCC, 0, 0));
            return true;
        } catch (Exception e) {
            Logger.error(CLASS_NAME, "downloadByGet", "下载文件：" + szUrl + "出错！", e);
            handler.sendMessage(Message.obtain(handler, EXCEPTION, -1, 0));
            return false;
        } finally {
            try {
                if (urlStream != null)
                    urlStream.close();
                if (outStream != null)
                    outStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                handler.sendMessage(Message.obtain(handler, EXCEPTION, -1, 0));
            }

        }
    }

}
