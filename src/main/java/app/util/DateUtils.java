/*
 * Helpers for reading the current time in milliseconds and turning a millisecond value into
 * formatted text.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    /**
     * @return 当前的时间毫秒数
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * 将毫秒数按照指定的时间格式，格式化成时间
     *
     * @param timeInMillis 毫秒数
     * @param pattern      "yyyy-MM-dd HH:mm:ss;SSS"
     * @return 根据指定格式的时间, 出错时返回空字符串
     */
    public static String formatTime(long timeInMillis, String pattern) {
        // Stays empty when the pattern is null or invalid, because the exception is swallowed, so
        // callers get "" instead of an error.
        String formattedTime = "";
        try {
            // A new formatter is built on each call, with the default locale and time zone, so no
            // instance is shared between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            formattedTime = dateFormat.format(timeInMillis);
        } catch (Exception e) {
        }
        return formattedTime;
    }
}
