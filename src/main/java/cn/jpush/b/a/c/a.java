/*
 * Static helpers that read and write packet fields. Strings are stored as a two-byte length prefix
 * followed by their bytes in the charset named by z, and ints as four big-endian bytes. Readers
 * work on a ByteBuffer and advance its position. Writers either return a new array or copy into a
 * caller's array at a given offset.
 */
package cn.jpush.b.a.c;

import cn.jpush.android.util.g;
import cn.jpush.protocol.message.h;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * 序列化和反序列化包文内容
 */
public final class a {

    /**
     * Charset name shared by every string read and by a(String); a(byte[], String, int) does not
     * use it.
     */
    private static final String z;

    static {
        // XOR-decodes the obfuscated string into z
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int pos = index;
                char[] buf = chars;
                while (true) {
                    char ch = buf[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 1;
                            break;
                        case 1:
                            key = 24;
                            break;
                        case 2:
                            key = 58;
                            break;
                        case 3:
                            key = 2;
                            break;
                        default:
                            key = 41;
                            break;
                    }
                    buf[index] = (char) (key ^ ch);
                    index = pos + 1;
                    if (length != 0) {
                        break;
                    }
                    buf = chars;
                    pos = index;
                    index = length;
                }
            } while (length > index);
        }
        z = new String(chars).intern();
    }

    /**
     * Reads a short as the length, in the buffer's byte order, then exactly that many bytes.
     * Returns null if z is not a supported charset.
     */
    public static String b(ByteBuffer bb) {
        int len = bb.getShort();
        byte[] str = new byte[len];
        bb.get(str);

        String ret = null;
        try {
            ret = new String(str, z);
        } catch (UnsupportedEncodingException e) {
        }

        return ret;
    }

    /**
     * Both the length and the bytes come from the g helpers given the message, and the bytes are
     * then decoded like b(ByteBuffer).
     */
    public static String a(ByteBuffer bb, h message) {
        int len = g.b(bb, message);
        byte[] str = new byte[len];
        g.a(bb, str, message);

        String ret = null;
        try {
            ret = new String(str, z);
        } catch (UnsupportedEncodingException e) {
        }

        return ret;
    }

    /**
     * 读取bb中剩余的内容
     */
    public static byte[] a(ByteBuffer bb) {
        // Leaves the buffer's position at its limit; a buffer with nothing left gives an empty
        // array.
        byte[] bytes = new byte[bb.remaining()];
        bb.get(bytes);

        return bytes;
    }

    /**
     * Writes i big-endian at dst[off..off+3]. Example: 0x01020304 gives 1, 2, 3, 4. Throws if
     * fewer than four bytes remain after off.
     */
    public static void a(byte[] dst, int i, int off) {
        byte[] _dst = new byte[4];
        _dst[0] = (byte) (i >> 24);
        _dst[1] = (byte) (i >>> 16);
        _dst[2] = (byte) (i >>> 8);
        _dst[3] = (byte) i;
        System.arraycopy(_dst, 0, dst, off, 4);
    }

    public static void a(byte[] buf, String s, int start) {
        // Uses the platform default charset rather than z and writes no length prefix, so the
        // reader has to know the length.
        byte[] bs = s.getBytes();
        System.arraycopy(bs, 0, buf, start, bs.length);
    }

    /**
     * Output is the length-prefixed layout that b(ByteBuffer) reads from a big-endian buffer,
     * ByteBuffer's default order.
     */
    public static byte[] a(String data) {
        byte[] ret;
        if (data == null || "".equals(data)) {
            // Null and "" both encode as a zero length with no bytes after it.
            ret = new byte[2];
            ret[0] = (byte) 0;
            ret[1] = (byte) 0;
        } else {

            // 先转换成 byte[]
            byte[] stringBytes = null;
            try {
                stringBytes = data.getBytes(z);
            } catch (UnsupportedEncodingException e) {
            }

            // 加上2个bytes 的长度
            short len = (short) stringBytes.length;
            ret = new byte[len + 2];
            byte[] _ret = new byte[2];
            // High byte first. Example: 300 encoded bytes give the prefix 0x01, 0x2C.
            _ret[0] = (byte) (len >>> 8);
            _ret[1] = (byte) len;
            System.arraycopy(_ret, 0, ret, 0, 2);
            System.arraycopy(stringBytes, 0, ret, 2, len);
        }

        return ret;
    }
}
