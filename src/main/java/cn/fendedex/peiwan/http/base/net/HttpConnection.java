/*
 * Sends a byte body by HTTP POST and returns the whole response body as bytes, inflating it with
 * GZIP when the server's Content-Encoding names gzip. The two short POST overloads both pass a 15
 * s timeout to the four-argument method. That method adds app headers only when a service name is
 * given, and stores the status code in an instance field that callers read afterwards through
 * getResponseCode. The static helpers copy streams, format a byte as two hex digits and parse
 * chunked bodies by hand. The chunk readers form a chain: readGzipBodyToString calls readGzipBody,
 * which calls getChunkSize, which calls readLine.
 */
package cn.fendedex.peiwan.http.base.net;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.http.base.PeiwanException;
import cn.fendedex.peiwan.util.DeviceUtils;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.log.Logger;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class HttpConnection {

    private static final String CLASS_NAME = "HttpConnection";
    /**
     * Time in milliseconds of the last timeout toast. It is static, so all instances share it, and
     * 0 means no toast has been shown yet.
     */
    private static long lastConnTime = 0L;
    // 字符集
    private static String encoding = "UTF-8";

    /**
     * Status of the latest request made through this instance. It stays 0 until a response code is
     * read and is overwritten by each call.
     */
    private int responseCode = 0;

    /**
     * Plain POST with an empty service, so none of the token, version or channel headers are sent.
     */
    public byte[] getBodyStrByPost(String szUrl, byte[] data) throws PeiwanException, IOException {
        return getBodyStrByPost(szUrl, "", data, 15000);
    }

    /**
     * Same 15 s timeout, but the service name switches on the JSON content type and the app
     * headers.
     */
    public byte[] getPeiwanBodyStrByPost(String szUrl, String service,
                                         byte[] data) throws PeiwanException, IOException {
        return getBodyStrByPost(szUrl, service, data, 15000);
    }

    /**
     * Returns the response body. It returns null when no network is available, when the response
     * has no stream, or when any exception other than a socket timeout occurs; a timeout throws
     * PeiwanException instead. A non-200 response still returns its body, read from the error
     * stream, so callers must check getResponseCode.
     */
    public byte[] getBodyStrByPost(String szUrl, String service, byte[] data, int timeout)
            throws PeiwanException, IOException {
        byte[] result = null;
        HttpURLConnection urlConnection = null;
        InputStream urlStream = null;
        DataOutputStream dataOutputStream = null;
        // This check runs before any connection is opened, so responseCode keeps its previous
        // value on this path.
        if (!APNUtil.isNetworkAvailable(PwApplication.getInstance())) {
            return null;
        }

        try {
            URL url = new URL(szUrl);

            urlConnection = (HttpURLConnection) url.openConnection();
            // One timeout value, in milliseconds, covers both connecting and reading.
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);// 读取超时
            // 设置请求参数
            urlConnection.setDoOutput(true);// 需要输出
            urlConnection.setRequestMethod("POST"); // 设置POST方式连接
            // 设置请求属性
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);

            // This only asks for gzip; whether the reply is really compressed is decided later
            // from Content-Encoding.
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            // A null or empty service means a bare POST; the two-argument overload passes "" and
            // so sends only Accept-Encoding.
            if (service != null && !service.equals("")) {
                Logger.info("peiwan", "httpconnection", service);
                urlConnection.setRequestProperty("service", service);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("token", FendedexAppPrefs.getToken());
                urlConnection.setRequestProperty("appVersion", "" + DeviceUtils.getAppVersionCode());
                urlConnection.setRequestProperty("appPlat", "android");
                urlConnection.setRequestProperty("channel", DeviceUtils.getInstallChannel());
            }
            // 连接
            urlConnection.connect();
            // 得到请求的输出流对象
            dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
            // 把数据写入请求的Body
            dataOutputStream.write(data);

            dataOutputStream.flush();
            // The stream is closed here so the body is complete before getResponseCode is called;
            // the close in the finally block then runs a second time on the same stream.
            dataOutputStream.close();

            // 从服务器读取响应
            responseCode = urlConnection.getResponseCode();
            Logger.info(CLASS_NAME, "getBodyStrByPost", "content length:" + urlConnection.getContentLength());
            Logger.info(CLASS_NAME, "getBodyStrByPost", "ResponseCode:" + responseCode);
            // getErrorStream can return null, for example when the server sent no body; that case
            // gives a null result below.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                urlStream = urlConnection.getErrorStream();
            } else {
                urlStream = urlConnection.getInputStream();
            }

            boolean canReadGzip = false;
            String contentEncoding = urlConnection.getContentEncoding();
            String transferEncoding = urlConnection.getHeaderField("Transfer-Encoding");

            Logger.info(CLASS_NAME, "Encoding", "Content-Encoding:" + urlConnection.getContentEncoding());
            Logger.info(CLASS_NAME, "Encoding", "Transfer-Encoding:" + transferEncoding);
            // The match is case-insensitive and by substring, so a value such as "GZIP" also
            // selects the inflating path.
            if (contentEncoding != null
                    && contentEncoding.toLowerCase().indexOf("gzip") >= 0) {

                canReadGzip = true;
            }

            if (transferEncoding != null
                    && transferEncoding.toLowerCase().indexOf("chunked") >= 0) {
                // chunked transfer needs no separate handling here
            }

            if (urlStream == null) {
                result = null;
            } else if (canReadGzip) {
                result = getGzipStream(urlStream);
            } else {
                result = InputStreamTOByte(urlStream);
            }
        } catch (Exception ex) {
            if (ex instanceof SocketTimeoutException) {

                // Limits the toast to one per 60 s across all instances. With lastConnTime at 10
                // 000 ms, a timeout at 50 000 ms shows nothing and one at 70 001 ms shows the
                // toast.
                if (lastConnTime == 0 || System.currentTimeMillis() - lastConnTime > 60000) {
                    FendedexAppToast.toast("网络连接超时,请检查网络!");
                    lastConnTime = System.currentTimeMillis();
                }
                // A timeout surfaces as an exception with an empty message, while every other
                // failure falls through and returns null.
                throw new PeiwanException("");
            }
            // Other exceptions are only logged, leaving result null.
            Logger.info(CLASS_NAME, "Exception", "Exception:" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (urlStream != null) {
                try {
                    urlStream.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Inflates the whole stream into memory in reads of up to 1 KB. Malformed gzip data throws,
     * and the caller's catch turns that into a null result.
     */
    private static byte[] getGzipStream(InputStream is) throws Exception {
        GZIPInputStream gstream = new GZIPInputStream(is);
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len = 0;
        while ((len = gstream.read(b, 0, 1024)) != -1) {
            arrayOutputStream.write(b, 0, len);
        }
        byte[] httpResponseBytes = arrayOutputStream.toByteArray();
        arrayOutputStream.flush();
        arrayOutputStream.close();
        gstream.close();
        return httpResponseBytes;
    }

    /**
     * Formats one byte as two lowercase hex digits. Masking with 0xFF turns -1 into 255, giving
     * "ff"; 10 gives "a", which is padded to "0a".
     */
    public static String bytesToHexString(byte b) {
        StringBuilder stringBuilder = new StringBuilder("");
        int v = b & 0xFF;
        String hv = Integer.toHexString(v);
        if (hv.length() < 2) {
            stringBuilder.append(0);
        }
        stringBuilder.append(hv);
        return stringBuilder.toString();
    }

    /**
     * Copies until read reports end of stream. Neither stream is flushed or closed, so both stay
     * the caller's to close. A negative bufferSize throws when the buffer is allocated.
     */
    public static void copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int bytesRead = in.read(buffer);
            if (bytesRead < 0)
                break;

            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Reads to end of stream into memory, 1 KB at a time; an empty stream yields a zero-length
     * array, not null.
     */
    private static byte[] InputStreamTOByte(InputStream in) throws IOException {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count = -1;
        while ((count = in.read(data, 0, 1024)) != -1)
            outStream.write(data, 0, count);

        data = null;
        byte[] outByte = outStream.toByteArray();
        outStream.flush();
        outStream.close();
        return outByte;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Copies the byte list from readGzipBody into one array, element by element.
     */
    private static byte[] readGzipBodyToString(InputStream in) throws IOException {
        List<Byte> algzipbyte = readGzipBody(in);
        byte[] result = new byte[algzipbyte.size()];
        for (int i = 0; i < algzipbyte.size(); i++) {
            result[i] = algzipbyte.get(i);
        }
        algzipbyte.clear();
        algzipbyte = null;
        return result;

    }

    /**
     * Reads single bytes until one equals (byte) -1, which matches both end of stream and a data
     * byte 0xFF, and keeps that byte as the last element. Every byte is logged as two uppercase
     * hex digits, then the whole array is decoded as UTF-8.
     */
    private static String readLine(InputStream in) throws IOException {

        List<Byte> allbyte = new ArrayList();
        byte b;
        do {
            b = (byte) in.read();
            allbyte.add(b);

        } while (b != (byte) -1);

        byte[] bytearray = new byte[allbyte.size()];
        for (int i = 0; i < allbyte.size(); i++) {
            bytearray[i] = allbyte.get(i);
        }
        String tmp = "";
        for (int i = 0; i < bytearray.length; i++) {
            tmp = Integer.toHexString(bytearray[i] & 0XFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }

            Logger.info(CLASS_NAME, "Encoding", "byte:+++" + tmp.toUpperCase());
        }

        String retstr = new String(bytearray, encoding);
        allbyte.clear();
        allbyte = null;
        return retstr;
    }

    /**
     * Reads a size with getChunkSize, then that many bytes, and recurses until a size of 0. Each
     * level appends the next level's bytes after its own.
     */
    private static List<Byte> readGzipBody(InputStream in) throws IOException {
        List<Byte> alblockbytes = new ArrayList();

        int gzipsz = getChunkSize(in);

        for (int i = 0; i < gzipsz; i++) {
            alblockbytes.add((byte) in.read());
        }

        if (gzipsz > 0) {
            alblockbytes.addAll(readGzipBody(in));
        }
        return alblockbytes;
    }

    /**
     * Reads one line from readLine and a second one if the first is blank. If the text is shorter
     * than four characters, a single "0" is prepended, then the text is parsed as hex: "1a"
     * becomes "01a", which is 26. Non-hex text throws NumberFormatException.
     */
    private static int getChunkSize(InputStream in) throws IOException {
        int ret = 0;
        String tmp = readLine(in).trim();

        if (isBlank(tmp)) {
            tmp = readLine(in).trim();
        }

        if (tmp.length() < 4) {
            tmp = "0" + tmp;
        }
        ret = Integer.valueOf(tmp, 16);
        return ret;
    }

    private static boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Reads the entire stream, then copies each chunk's data into byteout in three steps: find the
     * CRLF that ends the hex size, parse the size, then take that many bytes and skip the trailing
     * CRLF. This repeats until the bytes at pos are "0\r\n\r\n". Trace for
     * "5\r\nhello\r\n0\r\n\r\n": the CR is found at 1, len is 5, the data is bytes 3..7, i becomes
     * 5 and pos becomes 10, where the terminator starts.
     */
    private static byte[] decodeChunked(InputStream in) throws Exception {
        byte[] inputdata = InputStreamTOByte(in);

        ByteBuffer bytein = ByteBuffer.allocate(inputdata.length);
        bytein.put(inputdata);
        bytein.flip();

        int pos = bytein.position();
        int limit = bytein.limit();

        ByteBuffer byteout = ByteBuffer.allocate(inputdata.length);
        // read "<hex size>\r\n<data>\r\n" blocks until the "0\r\n\r\n" terminator
        do {
            int i = pos;
            while (i < limit - 1) {
                if (bytein.get(i) != (byte) '\r' || bytein.get(i + 1) != (byte) '\n') {
                    i++;
                    continue;
                }
                byte[] sblen = new byte[i - pos];
                bytein.get(sblen);
                bytein.get(new byte[2]);
                int len = Integer.parseInt(new String(sblen), 16);
                byte[] data = new byte[len];
                bytein.get(data);
                byteout.put(data);
                bytein.get(new byte[2]);
                i = i + 4;
                pos = len + i;
                break;
            }
        } while (bytein.get(pos) != (byte) '0' || bytein.get(pos + 1) != (byte) '\r' || bytein.get(pos + 2) != (byte) '\n' || bytein.get(pos + 3) != (byte) '\r' || bytein.get(pos + 4) != (byte) '\n');

        byteout.flip();
        bytein.get(new byte[5]);
        inputdata = null;
        byte[] out = byteout.array();
        return out;
    }

}
