/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package cn.fendedex.peiwan.util.codec;

import java.security.MessageDigest;

/**
 * MD5摘要，32位小写十六进制
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask is needed because a shift on a byte sign-extends. For byte 0xA3 (-93),
                // -93 >> 4 is -6, and -6 & 0x0f is 10, which is 'a'; the low nibble 3 then gives
                // "a3".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            // Also catches a null text, which fails inside getBytes.
            throw new IllegalStateException(e);
        }
    }
}
