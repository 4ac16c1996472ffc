/*
 * Checks user input against fixed patterns.
 */
package cn.fendedex.peiwan.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * 11位手机号，1开头，第二位3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean valiPhoneNumber(String phone) {
        // A null input gives false instead of throwing.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
