/*
 * Encodes bytes as Base64 text that can be used as a file name.
 */
package cn.fendedex.peiwan.util.codec;

/**
 * Base64编码（URL安全字母表，不换行），结果用作下载文件名
 */
public class Base64 {

    public static String encode(byte[] data) {
        // URL_SAFE replaces '+' and '/', which cannot appear in file names, and NO_WRAP keeps the
        // result on one line.
        return android.util.Base64.encodeToString(data,
                android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
    }
}
