/*
 * String helpers that treat null as empty and split on a literal separator. A bounded substring
 * clamps its indexes instead of throwing.
 */
package cn.fendedex.peiwan.util;

import java.util.regex.Pattern;

/**
 * 字符串工具，null按空串处理
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 按分隔符原样（不是正则）拆分
     */
    public static String[] split(String str, String separator) {
        // Pattern.quote makes separators such as "." or "|" match literally; as with String.split,
        // trailing empty pieces are dropped.
        return str.split(Pattern.quote(separator));
    }

    /**
     * 截取[start, end)，超出范围的下标收到字符串范围内
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        start = Math.max(0, start);
        end = Math.min(str.length(), end);
        if (start >= end) {
            return "";
        }
        // Example: ("abc", -1, 5) clamps to [0, 3) and gives "abc"; ("abc", 2, 1) gives "".
        return str.substring(start, end);
    }
}
