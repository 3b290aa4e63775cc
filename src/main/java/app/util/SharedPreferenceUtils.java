/*
 * Reads and writes string values in a named private SharedPreferences file through the application
 * context, so callers pass no Context.
 */
package app.util;

import android.content.Context;

import com.telvozo.police.application.PoliceApplication;

/**
 * 功能概要：按文件名读写SharedPreferences中的字符串
 */
public class SharedPreferenceUtils {

    /**
     * @param key  保存Key
     * @param name SharedPreferences文件名
     * @return 保存的值, 没有时返回空字符串
     */
    public static String get(String key, String name) {
        return PoliceApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void set(String key, String name, String value) {
        // commit writes to disk before returning, on the calling thread.
        PoliceApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
