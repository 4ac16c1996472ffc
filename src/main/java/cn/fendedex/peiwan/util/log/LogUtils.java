/*
 * Static v(String) takes a message; the method body contains no statements.
 */
package cn.fendedex.peiwan.util.log;

public class LogUtils {
    public static void v(String info) {
    }
}
