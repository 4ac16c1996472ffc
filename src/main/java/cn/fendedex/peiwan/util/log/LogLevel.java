/*
 * Orders the log severities by an integer value, DEBUG being the lowest and FATAL the highest.
 */
package cn.fendedex.peiwan.util.log;

/**
 * 日志级别：配置的级别值不大于消息级别值时输出
 */
public enum LogLevel {
    DEBUG(1), INFO(2), WARN(3), ERROR(4), FATAL(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
