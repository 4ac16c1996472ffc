/*
 * Turns a non-negative int id into a short code and back. toSerialCode writes the id in base 32
 * over the alphabet, most significant digit first, then pads codes under six characters with the
 * terminator 'w' and repeating filler. codeToId reverses this by reading digits until it meets
 * 'w'.
 */
package cn.fendedex.peiwan.util.codec;

import java.util.Random;

public class CodeGenerator {
    // 序列字母表
    private static final char[] alphabet = {'q', 'e', '8', 'a', 's', '2', 'd', 'z', 'x', '9', 'c', '7', 'p',
            '5', 'i', 'k', '3', 'm', 'j', 'u', 'f', 'r', '4', 'v', 'y', 'l', 't', 'n', '6', 'b', 'g',
            'h'};
    // 最小长度
    private static final int minStrLen = 6;
    // 进制
    private static final int binLen = alphabet.length;
    /**
     * Not in the alphabet, so it can only appear as the padding marker.
     */
    private static final char terminator = 'w';

    /**
     * 数字ID转字母数字序列码（至少6位）
     */
    public static String toSerialCode(int kid) {
        char[] buf = new char[32];
        int charPos = 32;
        while ((kid / binLen) > 0) {
            int ind = (int) (kid % binLen);// % 去余运算
            buf[--charPos] = alphabet[ind];
            kid /= binLen;
        }
        // Emits the most significant digit: for kid = 33 the loop emits 'e' for 33 % 32 = 1 and
        // leaves kid = 1, then this adds another 'e', giving "ee", which the padding turns into
        // "eew886".
        buf[--charPos] = alphabet[(int) (kid % binLen)];
        String str = new String(buf, charPos, (32 - charPos));
        // 不够长度的用结束符加固定字符补全
        if (str.length() < minStrLen) {
            StringBuilder sb = new StringBuilder();
            char[] cs = "8868".toCharArray();
            sb.append(terminator);
            Random rnd = new Random();
            for (int i = 0; i < minStrLen - str.length() - 1; i++) {
                sb.append(cs[i % 4]);
            }
            str += sb.toString();
        }
        return str;
    }

    /**
     * 6位字母数字序列码转规定进制数字ID
     */
    public static int codeToId(String sc) {
        // Empty or too-short input decodes to 0, the same value as id 0.
        if (sc == null || "".equals(sc) || sc.length() < minStrLen) {
            return 0;
        }
        char[] chars = sc.toCharArray();
        int code = 0;
        for (int i = 0; i < chars.length; i++) {

            // 字符在字母表中的位置，找不到时为0
            int ci = 0;
            while (ci < binLen && chars[i] != alphabet[ci]) {
                ci++;
            }
            if (ci >= binLen) {
                ci = 0;
            }
            // The terminator is checked after lookup and stops decoding; for "eew886" this gives 1
            // * 32 + 1 = 33 and the filler is never read.
            if (chars[i] == terminator) {
                break;
            }
            if (i > 0) {
                code = code * binLen + ci;
            } else {
                code = ci;
            }
        }

        return code;
    }
}
