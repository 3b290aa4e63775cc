/*
 * Sends app log calls to Android logcat and to a log4j rolling file, each behind its own static
 * flag. init sets both flags and configures log4j to write a file named log in the given
 * directory. The level methods check the flags on every call, so the setters can switch either
 * output at runtime.
 */
package app.util;

import android.util.Log;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public class LogUtils {
    /**
     * Both flags default to false, so nothing is logged until init or a setter turns an output on.
     */
    public static boolean logcatEnabled;
    public static boolean fileLogEnabled;
    public static final Level fileLevel = Level.ALL;
    public static final Level infoLevel = Level.INFO;

    /**
     * 具体记录Log的级别可参照{@code org.apache.log4j.Level}
     */
    public static void init(boolean enableLogcat,
                            boolean enableFileLog,
                            String fileSaveDir) {
        logcatEnabled = enableLogcat;
        fileLogEnabled = enableFileLog;

        // mkdirs also creates missing parent directories; its result is ignored, so a failed
        // create only shows when log4j tries to open the file.
        File logFileDir = new File(fileSaveDir);
        if (!logFileDir.exists()) {
            logFileDir.mkdirs();
        }
        LogConfigurator configuration = new LogConfigurator();
        //记录的等级，记录包括传入等级在内的所有log，例如设置等级为WARN，将记录WARN，ERROR，FATAL，OFF
        configuration.setRootLevel(fileLevel);
        // 设置 log 输出路径
        configuration.setFileName(fileSaveDir
                + File.separator + "log");
        // Loggers under org.apache record only ERROR and above, which keeps the library's own
        // messages out of the file.
        configuration.setLevel("org.apache", Level.ERROR);

        //配置输出格式[时间][类]
        configuration.setFilePattern("[%-d{yyyy-MM-dd HH:mm:ss SSS}][Class: %c] %n[Level: %-5p] - Msg: %m%n");
        //日志文件的大小
        configuration.setMaxFileSize(5 * 1024 * 1024L);

        //日志最大数量
        configuration.setMaxBackupSize(240);

        // Only the file appender is used; the methods below write to logcat directly, so a message
        // does not reach logcat twice.
        configuration.setUseFileAppender(true);
        configuration.setUseLogCatAppender(false);
        try {
            // Configuration errors are swallowed, so a bad directory or pattern leaves file
            // logging unconfigured without any report.
            configuration.configure();
        } catch (Exception e) {
        }
    }

    public static void setFileLogEnabled(boolean enabled) {
        fileLogEnabled = enabled;
    }

    public static void info(String tag, String text) {
        if (logcatEnabled) {
            Log.i(tag, text);
        }
        if (fileLogEnabled) {
            Logger.getLogger(tag).info(text);
        }
    }

    public static void verbose(String tag, String text) {
        if (logcatEnabled) {
            Log.v(tag, text);
        }
        if (fileLogEnabled) {
            // verbose maps to log4j TRACE, which the ALL root level still records.
            Logger.getLogger(tag).trace(text);
        }
    }

    public static void warn(String tag, String text) {
        if (logcatEnabled) {
            Log.w(tag, text);
        }
        if (fileLogEnabled) {
            Logger.getLogger(tag).warn(text);
        }
    }

    public static void error(String tag, String text) {
        if (logcatEnabled) {
            Log.e(tag, text);
        }
        if (fileLogEnabled) {
            Logger.getLogger(tag).error(text);
        }
    }

    public static void setLogcatEnabled(boolean isLogCatEnabled) {
        logcatEnabled = isLogCatEnabled;
    }

    public static void debug(String tag, String text) {
        if (logcatEnabled) {
            Log.d(tag, text);
        }
        if (fileLogEnabled) {
            Logger.getLogger(tag).debug(text);
        }
    }
}
