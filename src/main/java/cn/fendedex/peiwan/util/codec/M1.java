/*
 * Adds and checks the two-byte message prefix, and decodes a prefixed message as UTF-8 text.
 */
package cn.fendedex.peiwan.util.codec;

import java.io.UnsupportedEncodingException;

/**
 * 两个服务器的报文格式：前缀 'M','1' 加原始字节
 * Encoded = the two ASCII bytes 'M','1' followed by the plain bytes unchanged.
 */
public class M1 {

    private static final byte[] PREFIX = {'M', '1'};

    public static byte[] encode(byte[] plain) {
        byte[] out = new byte[PREFIX.length + plain.length];
        System.arraycopy(PREFIX, 0, out, 0, PREFIX.length);
        System.arraycopy(plain, 0, out, PREFIX.length, plain.length);
        return out;
    }

    public static boolean isEncoded(byte[] data) {
        // Needs at least two bytes, so null, empty and one-byte arrays give false.
        return data != null && data.length >= PREFIX.length
                && data[0] == PREFIX[0] && data[1] == PREFIX[1];
    }

    /**
     * 把前缀后的内容按UTF-8追加到output
     */
    public static void decode(byte[] data, StringBuffer output) {
        try {
            // Does not check the prefix; it just skips the first two bytes. Call it only on data
            // that isEncoded accepts, since a shorter array makes the length negative.
            output.append(new String(data, PREFIX.length, data.length - PREFIX.length, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
