package cn.fendedex.peiwan.util.log;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Static, process-wide logger; the level set here applies to every caller.
 */
public class Logger {
    /**
     * 日志级别
     */
    private static LogLevel logLevel = LogLevel.DEBUG;

    /**
     * 类名
     */
    private static final String CLASS_NAME = Logger.class.getSimpleName();

    /**
     * 设置日志级别
     *
     * @param logLevel
     */
    public static void setLogLevel(LogLevel logLevel) {
        Logger.logLevel = logLevel;
    }

    /**
     * 设置日志级别
     *
     * @param logLevel
     */
    public static void setLogLevel(int logLevel) {
        // A value matching no constant leaves the current level unchanged.
        for (LogLevel lev : LogLevel.values()) {
            if (lev.value() == logLevel) {
                Logger.logLevel = lev;
                break;
            }
        }
    }

    /**
     * Debug级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     */
    public static void debug(String tag, String fun, String msg) {
        // A null exception means the message has no stack trace attached.
        debug(tag, fun, msg, null);
    }

    /**
     * Debug级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     * @param ex  异常信息
     */
    public static void debug(String tag, String fun, String msg, Exception ex) {
        // A message passes when the configured level's value does not exceed this level's value;
        // the same rule gates info, warn, error and fatal.
        if (logLevel.value() <= LogLevel.DEBUG.value()) {
            log(LogLevel.DEBUG, tag, fun, msg, ex);
        }
    }

    /**
     * Info级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     */
    public static void info(String tag, String fun, String msg) {
        info(tag, fun, msg, null);
    }

    /**
     * Info级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     * @param ex  异常信息
     */
    public static void info(String tag, String fun, String msg, Exception ex) {
        if (logLevel.value() <= LogLevel.INFO.value()) {
            log(LogLevel.INFO, tag, fun, msg, ex);
        }
    }

    /**
     * Warn级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     */
    public static void warn(String tag, String fun, String msg) {
        warn(tag, fun, msg, null);
    }

    /**
     * Warn级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     * @param ex  异常信息
     */
    public static void warn(String tag, String fun, String msg, Exception ex) {
        if (logLevel.value() <= LogLevel.WARN.value()) {
            log(LogLevel.WARN, tag, fun, msg, ex);
        }
    }

    /**
     * Error级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     */
    public static void error(String tag, String fun, String msg) {
        error(tag, fun, msg, null);
    }

    /**
     * Error级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     * @param ex  异常信息
     */
    public static void error(String tag, String fun, String msg, Exception ex) {
        if (logLevel.value() <= LogLevel.ERROR.value()) {
            log(LogLevel.ERROR, tag, fun, msg, ex);
        }
    }

    /**
     * Fatal级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     */
    public static void fatal(String tag, String fun, String msg) {
        fatal(tag, fun, msg, null);
    }

    /**
     * Fatal级别日志
     *
     * @param tag 模块名
     * @param fun 功能名
     * @param msg 信息
     * @param ex  异常信息
     */
    public static void fatal(String tag, String fun, String msg, Exception ex) {
        if (logLevel.value() <= LogLevel.FATAL.value()) {
            log(LogLevel.FATAL, tag, fun, msg, ex);
        }
    }

    /**
     * 记录日志（当前不输出）
     *
     * @param logLevel 日志级别
     * @param tag      模块名
     * @param fun      功能名
     * @param msg      信息
     * @param ex       异常信息
     */
    private static void log(LogLevel logLevel, String tag, String fun, String msg, Exception ex) {
    }

    /**
     * 发送系统日志
     *
     * @param level  日志级别
     * @param logMsg 日志信息
     */
    private static void sendSystemLog(LogLevel level, String logMsg) {
        // Every level is written under the CLASS_NAME tag, not a caller-supplied tag.
        if (level == LogLevel.DEBUG) {
            Log.d(CLASS_NAME, logMsg);
        } else if (level == LogLevel.INFO) {
            Log.i(CLASS_NAME, logMsg);
        } else if (level == LogLevel.WARN) {
            Log.w(CLASS_NAME, logMsg);
        } else if (level == LogLevel.ERROR) {
            Log.e(CLASS_NAME, logMsg);
        } else if(level == LogLevel.FATAL) {
            // FATAL has no separate Android call here and shares Log.e with ERROR.
            Log.e(CLASS_NAME, logMsg);
        }
    }

    /**
     * 获得异常栈信息
     *
     * @param ex
     * @return
     */
    private static String getStackTrace(Exception ex) {
        // ex must be non-null, since printStackTrace is called on it directly. The trace is
        // captured in memory and returned as text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.printStackTrace(new PrintStream(out));
        // ByteArrayOutputStream.toString decodes with the platform default charset.
        String trace = new String(out.toString());
        return trace;
    }

}
