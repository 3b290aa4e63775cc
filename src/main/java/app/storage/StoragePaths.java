/*
 * Builds the app's storage directory strings once, when the class loads, from the external storage
 * root; nothing here creates the directories.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

/**
 * updateDir and dataDir end with a separator while the other paths do not, so a file name can be
 * appended to those two directly; dataDir sits under the storage root, beside the app directory
 * rather than inside it.
 */
public class StoragePaths {
    /**
     * 应用名称
     */
    public static String appName = "TelvozoPolice";

    /**
     * sdcard根目录
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * app基础存储路径
     */
    public static final String appDir = externalStorageRoot + File.separator + "com.telvozo.police";
    /**
     * 日志存放目录
     */
    public static final String logDir = appDir + File.separator + "log";
    /**
     * 守望者调试日志
     */
    public static final String penetrationLogDir = logDir + File.separator + "penetrationlog";

    /**
     * 用户目录
     */
    public static final String userDir = appDir + File.separator + "user";

    /**
     * 更新APK存放目录
     */
    public static final String updateDir = appDir + File.separator + "update" + File.separator;

    /**
     * 数据目录
     */
    public static final String dataDir = externalStorageRoot + File.separator + "data" + File.separator;

}
